/*
 * Receives a download's result: the written file, or a nullable error message.
 */
package com.syladex.editphoto.utils.downloader.core

import java.io.File

interface OnDownloadListener {
    fun onCompleted(file: File)
    fun onFailure(error: String?)
}
