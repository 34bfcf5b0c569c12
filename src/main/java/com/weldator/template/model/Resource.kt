package com.weldator.template.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A downloadable resource pack and its version (Firebase remove-background/resource/<name>). */
@Entity(tableName = "GitResource")
class Resource(
    @PrimaryKey var name: String = "",
    var version: Int = 0
)
