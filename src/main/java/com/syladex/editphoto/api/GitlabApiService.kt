/*
 * Declares one GitLab request that fetches a project's file from the main branch, with the token
 * sent per call in the PRIVATE-TOKEN header.
 */
package com.syladex.editphoto.api

import com.syladex.editphoto.model.GitModel
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface GitlabApiService {
    /**
     * Retrofit URL-encodes path values, so a nested path like "dir/a.json" is sent as
     * "dir%2Fa.json".
     */
    @GET("projects/{project-id}/repository/files/{file-path}?ref=main")
    suspend fun getFileDownload(
        @Header("PRIVATE-TOKEN") token: String,
        @Path("project-id") projectId: String,
        @Path("file-path") filePath: String
    ): GitModel
}
