/*
 * Turns the files of one child folder under the background directory into foreground/background
 * path pairs. Files whose names contain "bgs" are backgrounds, those containing "fgs" are
 * foregrounds, and all other files are skipped.
 */
package com.syladex.remove.background.utils.downloader

import android.content.Context
import com.syladex.remove.background.model.BackgroundModel
import java.io.File
import java.util.Locale

object DataDownload {
    fun getDataBackground(context: Context, childName: String): List<BackgroundModel> {
        val result: MutableList<BackgroundModel> = ArrayList()
        val path =
            DownloadHelper(context).getFolderChild(childName)
        val pathDir = File(path)
        if (!pathDir.exists()) return result
        // A missing folder or a null listing returns an empty list.
        val list = pathDir.listFiles() ?: return result
        val frontGroundFiles: MutableList<File> = ArrayList()
        val backgroundFiles: MutableList<File> = ArrayList()
        // Files are visited in name order, so the nth foreground by name is paired with the nth
        // background by name.
        for (childFile in list.sortedBy { it.name }.sortedWith(compareBy { it.name })) {
            // The "bgs" test runs first, so a name containing both markers counts as a background.
            if (childFile.name.lowercase(Locale.getDefault()).contains("bgs")) {
                backgroundFiles.add(childFile)
            } else {
                if (childFile.name.lowercase(Locale.getDefault()).contains("fgs")) {
                    frontGroundFiles.add(childFile)
                }
            }
        }

        // Pair foreground and background files by index; a missing side becomes an empty path
        val max = Math.max(frontGroundFiles.size, backgroundFiles.size)
        var i = 0
        // With no matching files max is 0 and nothing is added; with 3 foregrounds and 2
        // backgrounds, 3 models are added and the last has an empty background.
        while (max > 0) {
            result.add(
                BackgroundModel(
                    frontGround = if (i < frontGroundFiles.size) frontGroundFiles[i].path else "",
                    background = if (i < backgroundFiles.size) backgroundFiles[i].path else ""
                )
            )
            if (++i >= max) {
                break
            }
        }
        return result
    }
}
