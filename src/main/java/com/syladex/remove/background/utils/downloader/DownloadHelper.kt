/*
 * Manages a "background" folder under the app's internal files directory. It builds child folder
 * paths, reports whether a child exists or is older than a given time, and hands downloads to
 * Downloader. Every path lookup goes through parentFolder, so each lookup creates the parent
 * folder if it is missing.
 */
package com.syladex.remove.background.utils.downloader

import android.content.Context
import com.syladex.editphoto.utils.downloader.Downloader
import com.syladex.editphoto.utils.downloader.core.OnDownloadListener
import java.io.File
import java.net.MalformedURLException
import java.text.ParseException
import java.text.SimpleDateFormat

class DownloadHelper(val context: Context) {
    val rootpath = context.filesDir.path
    val parentFolderPath = rootpath + File.separator + "background"
    /**
     * Holds a function rather than a value, so the existence check and mkdir run again on every
     * call.
     */
    var parentFolder = fun(): String {
        val file = File(parentFolderPath)
        if (!file.exists()) {
            file.mkdir()
        }
        return file.path
    }

    fun isDownloaded(childName: String): Boolean {
        val file = File(getFolderChild(childName))
        return file.exists()
    }

    fun getFolderChild(childName: String): String = parentFolder() + File.separator + childName

    /**
     * Returns true when the child folder is missing or was last modified before lastTime. lastTime
     * is read as dd/MM/yyyy HH:mm in the default time zone. An unparseable time returns false even
     * if the folder is missing.
     */
    fun forceUpdate(lastTime: String, childName: String): Boolean {
        val sdf = SimpleDateFormat("dd/MM/yyyy HH:mm")
        try {
            val date = sdf.parse(lastTime)
            val file = File(getFolderChild(childName))
            if (!file.exists()) {
                return true
            }
            if (file.lastModified() < date.time) {
                return true
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return false
    }

    @Throws(IllegalAccessException::class, MalformedURLException::class)
    fun downloadResource(urlDownload: String, downloadListener: OnDownloadListener) {
        val builder = Downloader.Builder(context, urlDownload).downloadListener(downloadListener)
        // The download target is the cache directory, not the background folder.
        builder.downloadDirectory(context.cacheDir.path).build().download()
    }
}
