/*
 * Downloads a template's preview image into a local file and reports on the main thread whether
 * that file now exists. run() calls downloadFile directly and then checks for the file. Both the
 * normal path and the exception path post a single Boolean to the callback.
 */
package com.weldator.template.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.weldator.template.database.FirebaseManager
import com.weldator.template.model.ParentTemplate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ImagePreviewDownload(
    private val parentTemplate: ParentTemplate,
    private val viewModel: TemplateViewModel,
    private val result: (Boolean) -> Unit
) {
    fun run() {
        try {
            // The base comes from the api.removebg.url system property, or a default. The base
            // must end in a slash because the path is appended to it directly.
            val remoteCopyUrl =
                "${System.getProperty("api.removebg.url", "https://templates.example/")}resource/template/${parentTemplate.resource}/preview.png"
            val previewFile = FirebaseManager.pathTemplatePreview(viewModel.getApplication<Application>(), parentTemplate)
            // A file with no parent directory makes !! throw, and the catch below reports that as
            // false.
            if (!previewFile.parentFile!!.exists()) previewFile.parentFile!!.mkdirs()
            viewModel.downloadFile(remoteCopyUrl, previewFile)
            // downloadFile swallows IOExceptions and writes the file only after a full read, so
            // the file's presence tells success; any other exception reports false too.
            viewModel.viewModelScope.launch(Dispatchers.Main) {
                result(previewFile.exists())
            }
        } catch (e: Exception) {
            viewModel.viewModelScope.launch(Dispatchers.Main) { result(false) }
        }
    }
}
