/*
 * Saves a bitmap as a PNG under the shared Pictures folder and lists the images stored there.
 * Below Android Q it writes a file directly into Pictures/<folderName>. From Q on it inserts a
 * MediaStore row whose relative path places it there, then streams the PNG into that row. The
 * listing reads the media index, not the file system, so it returns only images the index already
 * knows about.
 */
package com.syladex.editphoto.utils

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.FileOutputStream

/** Saves images into Pictures/<folderName> and lists them. */
object FileSaveManager {

    /** Returns the saved image's Uri (a file Uri below Android Q, a MediaStore one from Q on), or null. */
    fun saveImageBitmap(context: Context, folderName: String, bitmap: Bitmap, fileName: String = ""): Uri? {
        // With no name given, a timestamp name such as IMG_1700000000000.png is used, so two saves
        // in the same millisecond get the same name.
        val name = fileName.ifEmpty { "IMG_${System.currentTimeMillis()}.png" }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            val folder = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folderName)
            folder.mkdirs()
            val file = File(folder, name)
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            return Uri.fromFile(file)
        }
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, name)
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
            put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + folderName)
        }
        // A failed insert returns null before any bytes are written.
        val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return null
        context.contentResolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return uri
    }

    /** Files under Pictures/<folderName>, oldest first, from the media index. */
    fun getImagesGallery(context: Context, folderName: String): MutableList<File> {
        val files = mutableListOf<File>()
        // Images are matched by their stored path containing /Pictures/<folderName>/, and the
        // oldest come first.
        context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Images.Media.DATA),
            MediaStore.Images.Media.DATA + " like ?", arrayOf("%/Pictures/$folderName/%"),
            MediaStore.Images.Media.DATE_ADDED + " ASC"
        )?.use { cursor ->
            while (cursor.moveToNext()) files.add(File(cursor.getString(0)))
        }
        // A null cursor or no matches gives an empty list.
        return files
    }
}
