/*
 * Contract for saving, observing, looking up and clearing style resources, so callers need not use
 * the Room DAO directly.
 */
package com.syladex.editphoto.datasource.database.repository

import androidx.lifecycle.LiveData
import com.syladex.editphoto.model.ResourceModel

interface BackgroundRepository {
    suspend fun insertStyle(resourceModel: ResourceModel)
    suspend fun insertStyle(resourceModels: List<ResourceModel>)
    fun getStyles(): LiveData<List<ResourceModel>>
    fun getStyleByName(name: String): ResourceModel?
    fun deleteAllStyles()
}
