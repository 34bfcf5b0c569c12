package com.syladex.editphoto.screen.viewmodel

import android.app.Application
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.syladex.editphoto.model.ResGroup
import com.syladex.editphoto.model.StackEdit
import com.weldator.baseproject.viewmodel.BaseViewModel
import java.io.File
import java.util.Stack
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.wysaid.view.ImageGLSurfaceView

/**
 * The editor's shared state (one instance for all tool screens): the loaded photo, the current
 * result and the undo/redo history. Work runs on IO; every callback runs on the main thread.
 */
class MainViewModel(application: Application) : BaseViewModel(application) {
    val scope = CoroutineScope(Dispatchers.IO)
    private val coroutineFunction = CoroutineFunction(scope, application)

    val bmtOriginal = MutableLiveData<Bitmap?>()
    val bmtEdit = MutableLiveData<Bitmap?>()
    val stackUndo = MutableLiveData<Stack<StackEdit>>()
    val stackRedo = MutableLiveData<Stack<StackEdit>>()

    private fun <T> work(task: suspend () -> T, success: (T) -> Unit) {
        scope.launch(Dispatchers.Main) {
            isLoading().value = true
            val result = task()
            isLoading().value = false
            success(result)
        }
    }

    /** Pushes an applied step; the redo history is dropped. */
    fun pushDataUndo(edit: StackEdit) {
        val undo = stackUndo.value ?: Stack()
        undo.push(edit)
        stackRedo.value = Stack()
        stackUndo.value = undo
    }

    /** Undo (true) moves the top step to redo; redo (false) moves it back. Empty history does nothing. */
    fun popDataStack(popUndo: Boolean) {
        val undo = stackUndo.value ?: Stack()
        val redo = stackRedo.value ?: Stack()
        val from = if (popUndo) undo else redo
        if (from.isEmpty()) return
        (if (popUndo) redo else undo).push(from.pop())
        stackRedo.value = redo
        stackUndo.value = undo
    }

    /**
     * The bitmap a tool starts from: re-opening the tool of the last step (one with settings)
     * starts from that step's input, so the step is redone rather than applied twice.
     */
    fun getBitmapEdit(functionId: Int?): Bitmap? {
        val top = stackUndo.value?.takeIf { it.isNotEmpty() }?.peek()
        return if (top != null && top.functionId == functionId && top.dataConfig != null) top.inputBitmap
        else bmtEdit.value
    }

    fun rotateOriginal(uri: Uri, success: (Bitmap?) -> Unit) = work({ coroutineFunction.rotateOriginal(uri) }, success)

    fun uriToBitmap(uri: Uri, success: (Bitmap?) -> Unit) = work({ coroutineFunction.uriToBitmap(uri) }, success)

    fun saveBitmapToGallery(bitmap: Bitmap?, success: (Uri?) -> Unit) =
        work({ coroutineFunction.saveBitmapToGallery(bitmap) }, success)

    fun bitmapToUri(bitmap: Bitmap, success: (Uri) -> Unit) = work({ coroutineFunction.bitmapToUri(bitmap) }, success)

    fun createBitmapQuality(bitmap: Bitmap, quality: Int, success: (Bitmap) -> Unit) =
        work({ coroutineFunction.createBitmapQuanlity(bitmap, quality) }, success)

    fun setEffectBitmap(config: String, bitmap: Bitmap?, success: (Bitmap?) -> Unit) =
        work({ bitmap?.let { coroutineFunction.setEffectBitmap(config, it) } }, success)

    fun getBitmapFromView(view: View, success: (Bitmap?) -> Unit) =
        work({ coroutineFunction.getBitmapFromView(view) }, success)

    fun getImageGallery(folderName: String, success: (MutableList<File>) -> Unit) =
        work({ coroutineFunction.getImageGallery(folderName) }, success)

    /** One preview of the current edit per bean, in group order then bean order. */
    fun loadListDataFilterOverlay(list: List<ResGroup>, success: (List<Bitmap>) -> Unit) =
        work({ coroutineFunction.loadListDataFilterOverlay(list, bmtEdit.value) }, success)

    /** The GL view answers on its own thread; the result is handed back on the main thread. */
    fun getResultBitmapEffect(view: ImageGLSurfaceView, success: (Bitmap?) -> Unit) {
        scope.launch {
            coroutineFunction.getResultBitmapEffect(view) { scope.launch(Dispatchers.Main) { success(it) } }
        }
    }
}
