/*
 * Defines the category and resource operations that callers depend on, so they need not know the
 * Room-backed implementation.
 */
package com.weldator.template.database.local.repository

import androidx.lifecycle.LiveData
import com.weldator.template.model.Category
import com.weldator.template.model.Resource

interface DBTemplateRepository {
    suspend fun insertCategory(data: List<Category>)
    /**
     * Not suspend, so callers choose the thread.
     */
    fun deleteAllCategory()
    fun getLiveDataCategory(): LiveData<List<Category>>
    fun getCategory(title: String): Category
    fun getAllCategory(): List<Category>

    fun getResourceByName(name: String): Resource
    suspend fun insertResource(resource: Resource)
}
