/*
 * Implements the repository by forwarding each call to the DAO of the Room database passed in,
 * with no caching or transformation. The suspend inserts call blocking DAO methods, so they run on
 * whatever dispatcher the caller uses.
 */
package com.weldator.template.database.local.repository

import androidx.lifecycle.LiveData
import com.weldator.template.database.local.TemplateDatabase
import com.weldator.template.model.Category
import com.weldator.template.model.Resource

/**
 * templateDatabase is a var, so reassigning it sends every later call to the new database.
 */
class DBTemplateManager(var templateDatabase: TemplateDatabase) : DBTemplateRepository {
    override suspend fun insertCategory(data: List<Category>) {
        templateDatabase.templateDao().insert(data)
    }

    override fun deleteAllCategory() {
        templateDatabase.templateDao().deleteAll()
    }

    /**
     * Room's LiveData is returned as is and queries in the background once observed.
     */
    override fun getLiveDataCategory(): LiveData<List<Category>> {
        return templateDatabase.templateDao().getLiveDataCategory()
    }

    override fun getCategory(title: String): Category {
        return templateDatabase.templateDao().getCategory(title)
    }

    override fun getAllCategory(): List<Category> {
        return templateDatabase.templateDao().getAllCategory()
    }

    override fun getResourceByName(name: String): Resource {
        return templateDatabase.templateDao().getResourceByName(name)

    }

    override suspend fun insertResource(resource: Resource) {
        templateDatabase.templateDao().insertResource(resource)
    }


}
