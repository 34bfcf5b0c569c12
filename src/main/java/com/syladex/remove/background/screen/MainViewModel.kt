/*
 * Holds the screen's image state and runs bitmap and gallery jobs through one shared coroutine
 * scope. Each job method launches on the main dispatcher and raises isLoading. It then calls the
 * matching CoroutineFunction method, passes the result to the callback and clears isLoading.
 * Clearing the ViewModel cancels the scope, which drops any job still pending. Style names come
 * from entries under a downloaded resource folder. The background list is rebuilt through
 * switchMap whenever styleSelectedLiveData changes.
 */
package com.syladex.remove.background.screen

import android.app.Application
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.syladex.editphoto.datasource.DataSourceDownload
import com.syladex.editphoto.model.ResourceModel
import com.syladex.remove.background.R
import com.syladex.remove.background.model.BackgroundModel
import com.weldator.template.viewmodel.TemplateViewModel
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class MainViewModel(application: Application) : TemplateViewModel(application) {
    /**
     * The scope's context is IO, but every launch below overrides it with Main, so each callback
     * runs on the main thread. Whether the heavy work leaves that thread depends on
     * CoroutineFunction.
     */
    val scope = CoroutineScope(Dispatchers.IO)
    var coroutineFunction: CoroutineFunction = CoroutineFunction(scope, application)
    var bmtOriginal = MutableLiveData<Bitmap>()
    var bmtRemove = MutableLiveData<Bitmap>()
    var lstCollection = MutableLiveData<MutableList<File>>(ArrayList())
    /**
     * "Custom" is the starting style, so getBackgrounds first emits the two built-in custom
     * entries. The string must match the when branch in getBackgrounds exactly.
     */
    val styleSelectedLiveData = MutableLiveData<String>("Custom")

    fun loadDataConfig() {}

    fun createUriImageFromView(view: View, success: (Uri?) -> Unit) {
        scope.launch(Dispatchers.Main) {
            isLoading.postValue(true)
            val uri = coroutineFunction.createUriImageFromView(view)
            success.invoke(uri)
            // isLoading is cleared only after the callback returns, so the loading state covers
            // the callback's own work too.
            isLoading.postValue(false)
        }
    }

    fun createBitmapImageFromView(view: View, success: (Bitmap?) -> Unit) {
        scope.launch(Dispatchers.Main) {
            isLoading.postValue(true)
            val bitmap = coroutineFunction.createBitmapImageFromView(view)
            success.invoke(bitmap)
            isLoading.postValue(false)
        }
    }

    fun resizeBitmapByCanvas(
        bitmap: Bitmap,
        width: Float,
        height: Float,
        success: (Bitmap) -> Unit
    ) {
        scope.launch(Dispatchers.Main) {
            isLoading.postValue(true)
            val resized = coroutineFunction.resizeBitmapByCanvas(bitmap, width, height)
            success.invoke(resized)
            isLoading.postValue(false)
        }
    }

    fun saveBitmapToGallery(bitmap: Bitmap?, success: (Uri?) -> Unit) {
        scope.launch(Dispatchers.Main) {
            isLoading.postValue(true)
            val uri = coroutineFunction.saveBitmapToGallery(bitmap)
            success.invoke(uri)
            isLoading.postValue(false)
        }
    }

    fun rotateBitmap(bitmap: Bitmap, orientation: Int, success: (Bitmap) -> Unit) {
        scope.launch(Dispatchers.Main) {
            isLoading.postValue(true)
            val rotated = coroutineFunction.rotateBitmap(bitmap, orientation)
            success.invoke(rotated)
            isLoading.postValue(false)
        }
    }

    fun getImageGallery(folderName: String, success: (files: List<File>) -> Unit) {
        scope.launch(Dispatchers.Main) {
            isLoading.postValue(true)
            val files = coroutineFunction.getImageGallery(folderName)
            success.invoke(files)
            isLoading.postValue(false)
        }
    }

    override fun onCleared() {
        // Cancelling here stops pending jobs, so no callback fires into a screen whose ViewModel
        // is gone.
        scope.cancel()
        super.onCleared()
    }

    fun getStyles(): List<ResourceModel> {
        val styles = arrayListOf<ResourceModel>()
        val pathRoot = DataSourceDownload.resourceDir(getApplication(), "background")
        // listFiles returns null when the folder is missing or unreadable, which gives an empty
        // style list instead of an error. Every entry, file or folder, becomes one style named
        // after it.
        File(pathRoot).listFiles()?.let { files ->
            files.forEach {
                styles.add(ResourceModel(it.name))
            }
        }
        // listFiles gives no fixed order, so sorting keeps the list stable between calls, e.g.
        // entries "b" and "a" come out as "a", "b".
        return styles.sortedBy { it.name }
    }

    fun getBackgrounds(): LiveData<List<BackgroundModel>> {
        // Each call returns a new LiveData, and switchMap swaps in a fresh source on every style
        // change. Observers should keep the one instance they got.
        return Transformations.switchMap(styleSelectedLiveData) { style: String ->
            when (style) {
                "Custom" -> {
                    val lstCustom = mutableListOf(
                        BackgroundModel(
                            id = null,
                            styleName = "Custom",
                            imageThumb = null,
                            background = "",
                            frontGround = R.drawable.ic_custom_transparent.toString(),
                            isSelect = false,
                            progress = false
                        ),
                        BackgroundModel(
                            id = null,
                            styleName = "Custom",
                            imageThumb = null,
                            background = "",
                            frontGround = R.drawable.ic_custom_own_photo.toString(),
                            isSelect = false,
                            progress = false
                        )
                    )
                    MutableLiveData(lstCustom)
                }

                else -> {
                    // The folder is read synchronously inside the switchMap function, which runs
                    // on the main thread.
                    return@switchMap MutableLiveData(getBackgroundsLocal(style))
                }
            }

        }
    }

    // Builds background models from the downloaded thumbnails of a style
    private fun getBackgroundsLocal(style: String): MutableList<BackgroundModel> {
        val list = arrayListOf<BackgroundModel>()
        val thumbDir = File(DataSourceDownload.thumbDir(getApplication(), style))
        val backgroundDir = DataSourceDownload.backgroundDir(getApplication(), style)
        val frontGroundDir = DataSourceDownload.frontGroundDir(getApplication(), style)
        // A style with no thumbnail folder yields an empty list.
        if (thumbDir.exists()) {
            thumbDir.listFiles()?.let { files ->
                files.forEach { file ->
                    val thumbPath = file.path
                    // Pairing is by file name: thumbnail "a.png" maps to backgroundDir/a.png and
                    // frontGroundDir/a.png. Whether those files exist is not checked here.
                    val backgroundFile = "$backgroundDir/${file.name}"
                    val backgroundPath = File(backgroundFile).path
                    val frontGroundFile = "$frontGroundDir/${file.name}"
                    val frontGroundPath = File(frontGroundFile).path
                    list.add(
                        BackgroundModel(
                            "",
                            style,
                            thumbPath,  //Thumbnail path
                            backgroundPath,  //Background path
                            frontGroundPath,  //Foreground path
                            isSelect = false,
                            progress = false
                        )
                    )
                }
            }
        }
        // The list keeps listFiles order and is not sorted.
        return list
    }
}
