/*
 * Makes a filtered thumbnail for each filter in a list and posts each result with its list index
 * to the main thread. The filters run on the calling thread in list order. An empty list posts
 * nothing.
 */
package com.weldator.template.viewmodel

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import com.weldator.baseproject.extensions.resizeBitmapByCanvas
import com.weldator.template.R
import com.weldator.template.model.FilterModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class LoadListDataFilter(
    private val listData: List<FilterModel>,
    private val bitmap: Bitmap,
    private val context: Context,
    private val viewModel: TemplateViewModel,
    private val success: (Bitmap, Int) -> Unit
) {
    fun run() {
        viewModel.apply {
            for (i in 0 until listData.size) {
                // The source is resized again for each filter, using sizes from two dimension
                // resources.
                val resizedBitmap = resizeBitmapByCanvas(
                    bitmap,
                    context.resources.getDimensionPixelSize(R.dimen._55sdp),
                    context.resources.getDimensionPixelSize(R.dimen._85sdp)
                )
                // If a filter throws IllegalStateException, that index is skipped and the loop
                // goes on. The callback never receives that index.
                try {
                    val filterBitmap: Bitmap = listData[i].filter.processFilter(resizedBitmap)

                    viewModel.viewModelScope.launch(Dispatchers.Main) {
                        success(filterBitmap, i)
                    }

                } catch (e: IllegalStateException) {

                }
            }
        }
    }
}
