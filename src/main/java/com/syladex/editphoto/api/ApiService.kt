/*
 * Declares the upload endpoint: a suspend multipart POST that carries the image part and a
 * "user-id" text part.
 */
package com.syladex.editphoto.api

import com.syladex.editphoto.discovery.model.UploadResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface ApiService {
    /**
     * Returns Response, so a non-2xx status comes back for the caller to check instead of
     * throwing.
     */
    @Multipart
    @POST("upload.php")
    suspend fun uploadImage(
        @Part file: MultipartBody.Part,
        @Part("user-id") userId: RequestBody
    ): Response<UploadResponse>
}
