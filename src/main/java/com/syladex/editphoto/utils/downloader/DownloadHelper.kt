package com.syladex.editphoto.utils.downloader

import android.content.Context

/** Root of the downloaded resource folders. */
class DownloadHelper(context: Context) {
    val rootpath: String = context.filesDir.path
}
