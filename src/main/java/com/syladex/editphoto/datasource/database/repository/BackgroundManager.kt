/*
 * BackgroundRepository backed by Room, passing each call straight to the style DAO of the given
 * database. The insert methods are suspend functions but call the blocking DAO directly, so they
 * run on the caller's dispatcher. getStyles hands back Room's LiveData, which updates when the
 * style table changes.
 */
package com.syladex.editphoto.datasource.database.repository

import androidx.annotation.WorkerThread
import androidx.lifecycle.LiveData
import com.syladex.editphoto.datasource.database.AppDatabase
import com.syladex.editphoto.model.ResourceModel

class BackgroundManager(
    var appDatabase: AppDatabase,
) : BackgroundRepository {

    @WorkerThread
    override suspend fun insertStyle(resourceModel: ResourceModel) {
        appDatabase.styleDao().insert(resourceModel)
    }

    @WorkerThread
    override suspend fun insertStyle(resourceModels: List<ResourceModel>) {
        appDatabase.styleDao().insert(resourceModels)
    }

    override fun getStyles(): LiveData<List<ResourceModel>> {
        return appDatabase.styleDao().getLiveDataStyle()
    }

    override fun deleteAllStyles() {
        appDatabase.styleDao().deleteAll()
    }

    /**
     * Null when no stored style has this name.
     */
    override fun getStyleByName(name: String): ResourceModel?{
       return appDatabase.styleDao().getStyle(name)
    }
}
