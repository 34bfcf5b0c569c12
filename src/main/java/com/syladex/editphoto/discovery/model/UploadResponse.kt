/*
 * Gson maps an upload reply's JSON, including its hyphenated "user-id" key, onto these read-only
 * string fields.
 */
package com.syladex.editphoto.discovery.model

import com.google.gson.annotations.SerializedName

data class UploadResponse(
    @SerializedName("user-id")
    val userId: String = "",
    @SerializedName("status")
    val status: String = "",
    @SerializedName("url")
    val url: String = ""
)
