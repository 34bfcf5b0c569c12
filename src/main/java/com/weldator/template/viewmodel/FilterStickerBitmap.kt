package com.weldator.template.viewmodel

import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import com.weldator.template.model.FilterModel
import com.weldator.template.widget.stickerView.DrawableSticker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun filterStickerBitmap(
    drawableSticker: DrawableSticker,
    filterModel: FilterModel,
    viewModel: TemplateViewModel,
    success: (bitmap: Bitmap) -> Unit
) {
    // Filter a mutable copy of the cropped bitmap, or the original when there is no crop
    val bitmapSrc =
        ((drawableSticker.bitmapCrop ?: drawableSticker.bitmapOriginal).copy(
            Bitmap.Config.ARGB_8888,
            true
        ))
    // Filtering runs on the calling thread; only the callback is moved to the main thread.
    val result = filterModel.filter.processFilter(bitmapSrc)
    // The callback is skipped once the ViewModel is cleared, because its scope is then cancelled.
    viewModel.viewModelScope.launch(Dispatchers.Main) {
        success(result)
    }
}
