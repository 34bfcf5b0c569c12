package com.syladex.editphoto.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A resource pack and its version (Room table "style"; also read from the remote list). */
@Entity(tableName = "style")
data class ResourceModel(
    @PrimaryKey var name: String = "",
    var version: Int = 0
)
