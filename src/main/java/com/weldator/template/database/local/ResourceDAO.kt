/*
 * Room generates these queries over the category and resource tables. The LiveData read re-emits
 * whenever observed data changes, while the plain reads and writes block the calling thread.
 */
package com.weldator.template.database.local

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.weldator.template.model.Category
import com.weldator.template.model.Resource

@Dao
interface ResourceDAO {
    @Query("SELECT * from " + DatabaseStaticValue.CATEGORY_TABLE + " ORDER BY title ASC")
    fun getLiveDataCategory(): LiveData<List<Category>>

    @Query("SELECT * from " + DatabaseStaticValue.CATEGORY_TABLE + " WHERE title =:title")
    fun getCategory(title: String): Category

    @Query("SELECT * from " + DatabaseStaticValue.CATEGORY_TABLE)
    fun getAllCategory(): List<Category>

    @Query("SELECT * from " + DatabaseStaticValue.GIT_RESOURCE_TABLE + " WHERE name =:name")
    fun getResourceByName(name: String): Resource

    /**
     * REPLACE overwrites a category whose primary key already exists instead of failing, so
     * re-saving the same list updates it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(categories: List<Category>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertResource(resource: Resource)

    /**
     * Clears only the category table; resource rows stay.
     */
    @Query("DELETE FROM " + DatabaseStaticValue.CATEGORY_TABLE)
    fun deleteAll()


}
