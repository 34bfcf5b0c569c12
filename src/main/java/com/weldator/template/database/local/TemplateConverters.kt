/*
 * Converts Category's child list to and from a JSON string with one shared Gson instance.
 */
package com.weldator.template.database.local

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.weldator.template.model.ParentTemplate

/** Stores Category.lstChild as JSON text. */
class TemplateConverters {
    private val gson = Gson()

    @TypeConverter
    fun fromListParent(list: MutableList<ParentTemplate>): String = gson.toJson(list)

    /**
     * The anonymous TypeToken keeps the element type, so Gson builds ParentTemplate objects rather
     * than generic maps.
     */
    @TypeConverter
    fun toListParent(json: String): MutableList<ParentTemplate> =
        gson.fromJson(json, object : TypeToken<MutableList<ParentTemplate>>() {}.type)
}
