/*
 * Wraps ApiService with fixed repository file paths, filling in the private token and project id
 * from the SingleData singleton on every call.
 */
package com.weldator.template.api

import com.weldator.template.model.SingleData
import okhttp3.MultipartBody
import okhttp3.RequestBody

class ApiHelper(private val apiService: ApiService) {
    suspend fun getFont() = apiService.getFileDownload(
        SingleData.getInstance().privateToken, SingleData.getInstance().projectId.toString(),
            "app-asset/font.zip"
    )

    /**
     * The path argument becomes the folder name under template/.
     */
    suspend fun getResource(path: String) = apiService.getFileDownload(
        SingleData.getInstance().privateToken, SingleData.getInstance().projectId.toString(),
        "template/${path}/data.zip"
    )

    suspend fun getPreview(path: String) = apiService.getFileDownload(
        SingleData.getInstance().privateToken, SingleData.getInstance().projectId.toString(),
        "template/${path}/preview.png"
    )

    suspend fun uploadImage(image: MultipartBody.Part, accessToken: RequestBody) =
        apiService.uploadImage(image, accessToken)

}
