/*
 * Saves bitmaps as PNG files under Pictures/<folder> and lists the images found in such a folder
 * through MediaStore. saveImageBitmap has two paths. Before Android Q it writes the file directly,
 * using getFolderParent, and registers it. From Q on it writes into a pending MediaStore entry.
 * getImagesGallery finds saved images by matching their stored path, newest first.
 * saveFileAndroidQ prepares a MediaStore entry under Documents for an existing file.
 */
package com.syladex.remove.background.utils

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import com.weldator.baseproject.utils.FileUtil
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

object FileSaveManager {

    fun saveImageBitmap(
        context: Context,
        folderName: String,
        bitmap: Bitmap?,
        fileName: String = "",
    ): Uri? {
        // An empty fileName becomes IMG_<current millis>.png.
        var nameDefault = fileName
        val uri: Uri?
        if (fileName.isEmpty()) {
            nameDefault = "IMG_${System.currentTimeMillis()}.png"
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // getFolderParent returns an empty string when the folder can't be made, which leaves
            // only the separator and the name.
            var file = File("${getFolderParent(folderName)}${File.separator}$nameDefault")
            val out = FileOutputStream(file)
            // A null bitmap still leaves an empty file that gets registered. The quality value of
            // 100 has no effect on lossless PNG.
            bitmap?.compress(Bitmap.CompressFormat.PNG, 100, out)
            out.flush()
            out.close()
            // The file itself is registered with MediaStore (no second copy), then the broadcast
            // asks the media scanner to index it.
            context.contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                ContentValues().apply {
                    put(MediaStore.Images.Media.DATA, file.absolutePath)
                    put(MediaStore.Images.Media.TITLE, file.name)
                    put(MediaStore.Images.Media.MIME_TYPE, "image/png")
                }
            )

            uri = Uri.fromFile(file)
            context.sendBroadcast(
                Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    uri

                )
            )
        } else {
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, nameDefault)
                put(MediaStore.Images.Media.MIME_TYPE, "image/png")
                put(
                    MediaStore.Images.Media.RELATIVE_PATH,
                    Environment.DIRECTORY_PICTURES + File.separator + folderName
                )
                // While IS_PENDING is 1, the entry stays hidden from other apps until the bytes
                // are written.
                put(MediaStore.Images.Media.IS_PENDING, 1)
            }
            val resolver = context.contentResolver
            // If insert returns null, no stream is opened, no update runs, and null is returned.
            uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            // use closes the stream even if compress throws.
            uri?.let { resolver.openOutputStream(it) }?.use {
                bitmap?.compress(Bitmap.CompressFormat.PNG, 100, it)
            }
            // Cleared so that the update changes only IS_PENDING, which publishes the image.
            values.clear()
            values.put(MediaStore.Images.Media.IS_PENDING, 0)
            uri?.let { context.contentResolver.update(uri, values, null, null) }
        }
        return uri
    }

    /**
     * Returns the absolute path of Pictures/<name> on external storage, creating it if needed, or
     * an empty string if mkdirs fails.
     */
    private fun getFolderParent(name: String): String {
        val path = File(
            "${Environment.getExternalStorageDirectory()}${File.separator}${Environment.DIRECTORY_PICTURES}",
            name
        )
        if (!path.exists()) {
            if (!path.mkdirs())
                return ""
        }
        return path.absolutePath
    }

    fun getImagesGallery(context: Context, folderName: String): List<File> {
        val listData: MutableList<File> = mutableListOf()
        val whereClause = "_data like ?"
        // The pattern matches any path that contains /Pictures/<folder>/, on any volume and in
        // subfolders too. For example, folder "Remove" matches .../Pictures/Remove/a/IMG_1.png.
        val selectionArgs = arrayOf("%/Pictures/${folderName}/%")
        val projection = arrayOf(
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DATE_ADDED,
            MediaStore.Images.Media.SIZE
        )
        // Any exception is printed and the list gathered so far is returned, so a failed query
        // yields an empty list.
        try {
            val cursor = context.contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection,
                whereClause,
                selectionArgs,
                MediaStore.Images.Media.DATE_ADDED + " DESC"
            )
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        listData.add(File(cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA))))
                    } while (cursor.moveToNext())
                }
                cursor.close()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return listData
    }

    private fun saveFileAndroidQ(
        context: Context,
        sourceFile: File,
        folderName: String?
    ): Uri? {
        // The stream is opened before the try block. The finally block closes it on every path out
        // of the try.
        val input: InputStream = FileInputStream(sourceFile)
        var relativeLocation = Environment.DIRECTORY_DOCUMENTS
        // A null or empty folderName leaves the entry directly in Documents.
        if (!TextUtils.isEmpty(folderName)) relativeLocation += File.separator + folderName
        val contentValues = ContentValues()
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, sourceFile.name)
        contentValues.put(
            MediaStore.MediaColumns.MIME_TYPE,
            "file/" + FileUtil.getFileExt(sourceFile.path)
        )
        contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, relativeLocation)
        contentValues.put(MediaStore.Files.FileColumns.TITLE, "")
        // DATE_ADDED is in seconds, while DATE_TAKEN is in milliseconds.
        contentValues.put(MediaStore.Files.FileColumns.DATE_ADDED, System.currentTimeMillis() / 1000)
        contentValues.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
        val resolver = context.contentResolver
        var outputStream: OutputStream? = null
        var uri: Uri? = null
        try {
            val contentUri = MediaStore.Files.getContentUri("external")
            uri = resolver.insert(contentUri, contentValues)
            // A failed insert returns null, and the input stream is still closed by finally.
            if (uri == null) {
                return uri
            }
            val targetUri: Uri = uri
            // The copy step is only built here, it is never invoked
            val copyToMediaStore = {
                try {
                    val pfd = context.contentResolver.openFileDescriptor(targetUri, "w")
                    val fos = FileOutputStream(pfd!!.fileDescriptor)
                    val buf = ByteArray(4096)
                    var len: Int
                    while (input.read(buf).also { len = it } > 0) {
                        fos.write(buf, 0, len)
                    }
                    fos.close()
                    input.close()
                    pfd.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                contentValues.clear()
                contentValues.put(
                    MediaStore.MediaColumns.IS_PENDING,
                    0
                )
                context.contentResolver.update(
                    targetUri, contentValues, null,
                    null
                )
                outputStream = resolver.openOutputStream(targetUri)
                if (outputStream == null) {
                    throw IOException("Failed to get output stream.")
                }
            }
        } catch (e: IOException) {
            // Don't leave an orphan entry in the MediaStore
            resolver.delete(uri!!, null, null)
            // The IOException is rethrown after the entry is deleted, so callers still see the
            // failure.
            throw e
        } finally {
            outputStream?.close()
            input.close()
        }
        return uri
    }




}
