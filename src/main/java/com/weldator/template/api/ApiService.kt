/*
 * Retrofit declarations for a repository file lookup that returns a parsed GitModel, and a
 * multipart image upload that returns the raw response.
 */
package com.weldator.template.api

import com.syladex.editphoto.model.GitModel
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface ApiService {
    @GET("projects/{project-id}/repository/files/{file-path}?ref=main")
    suspend fun getFileDownload(
        @Header("PRIVATE-TOKEN")
        token: String,
        @Path("project-id")
        projectId: String, @Path("file-path") filePath: String
    ): GitModel

    @Multipart
    @POST("api/remove/public/index.php")
    suspend fun uploadImage(
        @Part image: MultipartBody.Part,
        @Part("access-token") accessToken: RequestBody
    ): Response<ResponseBody>
}
