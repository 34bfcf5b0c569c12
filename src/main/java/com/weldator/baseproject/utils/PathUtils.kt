package com.weldator.baseproject.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import java.io.File

object PathUtils {
    /**
     * Path of a file Uri, or the MediaStore file of a content Uri; a content Uri with no readable
     * path is copied into the cache and that copy's path is returned.
     */
    fun getRealPathFromUri(context: Context, uri: Uri): String {
        if (uri.scheme == null || uri.scheme == ContentResolver.SCHEME_FILE) return uri.path!!
        context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use {
            val column = it.getColumnIndex(MediaStore.MediaColumns.DATA)
            if (column >= 0 && it.moveToFirst()) {
                val path = it.getString(column)
                if (path != null && File(path).canRead()) return path
            }
        }
        val copy = File(context.cacheDir, "uri_${System.currentTimeMillis()}." +
            (context.contentResolver.getType(uri)?.substringAfter('/') ?: "tmp"))
        context.contentResolver.openInputStream(uri)!!.use { input ->
            copy.outputStream().use { input.copyTo(it) }
        }
        return copy.path
    }
}
