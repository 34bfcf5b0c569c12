/*
 * Maps snake_case JSON keys to fields for Gson. Every parameter has a default, so Kotlin generates
 * a no-arg constructor and any missing key keeps its default.
 */
package com.syladex.editphoto.model

import com.google.gson.annotations.SerializedName

data class GitModel(
    @SerializedName("file_name")
    var fileName: String = "",

    @SerializedName("file_path")
    var filePath: String = "",

    @SerializedName("size")
    var size: Long = 0,

    @SerializedName("encoding")
    var encoding: String = "",

    @SerializedName("content_sha256")
    var contentSha256: String = "",

    @SerializedName("ref")
    var ref: String = "",

    @SerializedName("content")
    var content: String = "",


    )
