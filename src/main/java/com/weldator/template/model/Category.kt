package com.weldator.template.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A catalogue row; `lstChild` is stored as JSON text (TemplateConverters). */
@Entity(tableName = "category")
class Category(
    @PrimaryKey var title: String = "",
    var priority: Int = 0,
    var lstChild: MutableList<ParentTemplate> = mutableListOf()
)
