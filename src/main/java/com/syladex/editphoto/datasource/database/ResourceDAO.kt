/*
 * Room DAO over the style table: observe all rows, look up one row by name, insert one or many
 * rows, and clear the table.
 */
package com.syladex.editphoto.datasource.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.syladex.editphoto.model.ResourceModel

@Dao
interface ResourceDAO {
    @Query("SELECT * FROM style")
    fun getLiveDataStyle(): LiveData<List<ResourceModel>>

    /**
     * Returns null when no row has this name.
     */
    @Query("SELECT * FROM style where name = :name")
    fun getStyle(name: String): ResourceModel?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(resources: List<ResourceModel>)

    /**
     * REPLACE removes any row with the same primary key before inserting, so re-inserting a style
     * overwrites it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(resource: ResourceModel)

    @Query("DELETE FROM style")
    fun deleteAll()
}
