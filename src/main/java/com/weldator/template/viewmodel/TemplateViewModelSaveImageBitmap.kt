/*
 * Renders the sticker view to a bitmap and saves it through FileSaveManager. The resulting Uri
 * then goes, on the main dispatcher, to TemplateViewModelSaveImageSuccess.
 */
package com.weldator.template.viewmodel

import android.app.Application
import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.syladex.editphoto.utils.FileSaveManager
import com.weldator.baseproject.extensions.loadBitmapFromView
import com.weldator.template.widget.stickerView.StickerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class TemplateViewModelSaveImageBitmap(
	private val stickerView: StickerView,
	private val viewModel: TemplateViewModel,
	private val success: (Uri) -> Unit,
) {
	fun run() {
		// A null bitmap from the view ends here: nothing is saved, success is not called, and
		// isLoading keeps its current value.
		stickerView.loadBitmapFromView()?.let { bitmap ->
			val application = viewModel.getApplication<Application>()
			// Saves with the EzPhotoEditor label; success runs afterwards on the main dispatcher, only if a Uri came back.
			val uri = FileSaveManager.saveImageBitmap(application, "EzPhotoEditor", bitmap) ?: return@let
			viewModel.viewModelScope.launch(Dispatchers.Main) {
				TemplateViewModelSaveImageSuccess(viewModel, success, uri).run()
			}
		}
	}
}
