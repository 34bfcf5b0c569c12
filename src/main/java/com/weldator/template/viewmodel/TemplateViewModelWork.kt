/*
 * Gives TemplateViewModel one thin function per task. Each function builds a single-use helper
 * object and runs it at once, so the ViewModel only passes arguments and callbacks through. The
 * functions differ in how results come back: some return values directly, the suspend ones must be
 * called from a coroutine, and the rest answer through success, result or fails callbacks. Several
 * helpers receive the ViewModel itself to reach its Application or its coroutine scope.
 */
package com.weldator.template.viewmodel

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import com.weldator.template.api.ApiHelper
import com.weldator.template.database.local.repository.DBTemplateRepository
import com.weldator.template.model.FilterModel
import com.weldator.template.model.ParentTemplate
import com.weldator.template.widget.stickerView.DrawableSticker
import com.weldator.template.widget.stickerView.StickerView

// The work TemplateViewModel hands to its helper classes, one function per call site.

internal fun createRepository(application: Application): DBTemplateRepository =
    TemplateRepositoryProvider(application)()

/**
 * Returns a new ApiHelperProvider, typed as ApiHelper, on each call.
 */
internal fun createApiHelper(): ApiHelper = ApiHelperProvider()

internal fun loadListDataFilterWork(
    listData: List<FilterModel>, bitmap: Bitmap, context: Context, viewModel: TemplateViewModel,
    success: (Bitmap, Int) -> Unit
) = LoadListDataFilter(listData, bitmap, context, viewModel, success).run()

/**
 * Filters the sticker's cropped or original bitmap on the calling thread, then posts the result to
 * the main thread through the ViewModel scope.
 */
internal fun setFilterImageWork(
    drawableSticker: DrawableSticker, filterModel: FilterModel, viewModel: TemplateViewModel, success: (Bitmap) -> Unit
) = filterStickerBitmap(drawableSticker, filterModel, viewModel, success)

/**
 * Decodes with the Application context; the caller must handle a null Bitmap.
 */
internal fun uriToBitmapWork(uri: Uri, viewModel: TemplateViewModel): Bitmap? = uriToBitmapWithApplication(uri, viewModel)

/**
 * The !! turns a null Uri from BitmapToUriCoroutine into a NullPointerException thrown into the
 * calling coroutine.
 */
internal suspend fun bitmapToUriWork(bitmap: Bitmap, viewModel: TemplateViewModel): Uri =
    BitmapToUriCoroutine(bitmap, viewModel).run()!!

internal fun drawCenterBitmapWork(
    backgroundBitmap: Bitmap, bitmapToDrawInTheCenter: Bitmap, viewModel: TemplateViewModel, success: (Bitmap) -> Unit
) = DrawCenterBitmap(backgroundBitmap, bitmapToDrawInTheCenter, viewModel, success).run()

/** A picture that can't be read gives no callback. */
internal fun rotateAndScaleUriWork(uri: Uri, viewModel: TemplateViewModel, success: (Bitmap) -> Unit) =
    TemplateViewModelRotateAndScaleUri(uri, viewModel) { it?.let(success) }.run()

/**
 * Must be called from a coroutine; it returns whatever CreateBitmapQualityCoroutine produces for
 * the given quality.
 */
internal suspend fun createBitmapQualityWork(bitmap: Bitmap, quality: Int): Bitmap =
    CreateBitmapQualityCoroutine(bitmap, quality).run()

internal suspend fun autoRemoveBgResult(success: (Bitmap) -> Unit, bitmap: Bitmap) =
    AutoRemoveBgSuccessInvoker(success, bitmap).run()

internal fun removeApiResult(result: (Bitmap?) -> Unit, bitmap: Bitmap) = RemoveApiResult(result, bitmap).run()

/**
 * Like removeApiError, this calls result with null at once, so the callback cannot tell a fallback
 * from an error.
 */
internal fun removeApiFallback(result: (Bitmap?) -> Unit) = RemoveApiFallback(result).run()

internal fun removeApiError(result: (Bitmap?) -> Unit) = RemoveApiError(result).run()

/**
 * success takes a nullable Bitmap, while fails receives Unit and so carries no error detail.
 */
internal fun removeBgWork(bitmap: Bitmap, success: (Bitmap?) -> Unit, viewModel: TemplateViewModel, fails: (Unit) -> Unit) =
    RemoveBg(bitmap, success, viewModel, fails).run()

internal fun saveImageWork(stickerView: StickerView, viewModel: TemplateViewModel, success: (Uri) -> Unit) =
    TemplateViewModelSaveImageBitmap(stickerView, viewModel, success).run()

internal suspend fun downloadDone(result: (Boolean, String) -> Unit, progress: (String, Int) -> Unit, parent: ParentTemplate) =
    DownloadTemplateSuccessCoroutine(result, progress, parent).run()

/**
 * The out-of-memory and error paths send the same false result and the same message, so the result
 * callback cannot tell them apart.
 */
internal suspend fun downloadOutOfMemory(result: (Boolean, String) -> Unit, viewModel: TemplateViewModel) =
    DownloadTemplateOutOfMemoryCoroutine(result, viewModel).run()

internal suspend fun downloadError(result: (Boolean, String) -> Unit, viewModel: TemplateViewModel) =
    DownloadTemplateErrorCoroutine(result, viewModel).run()

/**
 * Reports only a Boolean to result.
 */
internal fun getImagePreviewWork(parent: ParentTemplate, viewModel: TemplateViewModel, result: (Boolean) -> Unit) =
    ImagePreviewDownload(parent, viewModel, result).run()
