/*
 * Separates the foreground of a bitmap using the Huawei ML Kit image segmentation analyzer. run()
 * starts an asynchronous analysis and returns at once. The success listener and the failure
 * listener each stop the analyzer first and then call a handler. Each handler calls the caller's
 * callback and then clears the view model's loading flag with postValue, which works from a
 * background thread.
 */
package com.weldator.template.viewmodel

import android.graphics.Bitmap
import com.huawei.hmf.tasks.Task
import com.huawei.hms.mlsdk.MLAnalyzerFactory
import com.huawei.hms.mlsdk.common.MLFrame
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting

internal class RemoveBg(
    private val bitmap: Bitmap,
    private val success: (Bitmap) -> Unit,
    private val viewModel: TemplateViewModel,
    private val fails: (Unit) -> Unit
) {
    fun run() {
        val setting: MLImageSegmentationSetting = MLImageSegmentationSetting.Factory()
            .setExact(true)
            .setAnalyzerType(0)
            .setScene(2)
            .create()
        val imageSegmentationAnalyzer: MLImageSegmentationAnalyzer =
            MLAnalyzerFactory.getInstance().getImageSegmentationAnalyzer(setting)
        val task: Task<MLImageSegmentation> =
            imageSegmentationAnalyzer.asyncAnalyseFrame(MLFrame.fromBitmap(bitmap))
        task.addOnSuccessListener { segmentation ->
            imageSegmentationAnalyzer.stop()
            handleSegmentation(success, viewModel, segmentation)
        }.addOnFailureListener { e ->
            imageSegmentationAnalyzer.stop()
            handleFailure(fails, viewModel, e)
        }
    }

    private fun handleSegmentation(
        success: (Bitmap) -> Unit,
        model: TemplateViewModel,
        segmentation: MLImageSegmentation?
    ) {
        // A null segmentation calls no callback and leaves the loading flag set.
        segmentation?.let {
            success(it.foreground)
            model.isLoading().postValue(false)
        }
    }

    /**
     * The exception is dropped, so fails learns only that the analysis failed.
     */
    private fun handleFailure(fails: (Unit) -> Unit, model: TemplateViewModel, e: Exception) {
        fails(Unit)
        model.isLoading().postValue(false)
    }
}
