/*
 * Runs a template photo editor: it holds the canvas stickers as LiveData, records snapshots of
 * that list on undo and redo stacks, and passes sticker edits to listeners that the view sets. It
 * also loads template categories, first unpacking the bundled asset archives. When a network is
 * available it takes the remote category list; otherwise it keeps the local database, or fills it
 * from the bundled config if it is empty. Image work such as filters, adjustments, background
 * removal and saving is launched on viewModelScope, and results come back through callbacks. Font
 * and template resource archives arrive as base64, are checked so every name resolves inside the
 * target folder, and are then unzipped.
 */
package com.weldator.template.viewmodel

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.core.net.toFile
import androidx.core.net.toUri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.android.vpn.LifeCycle
import com.blankj.utilcode.util.CleanUtils
import com.blankj.utilcode.util.ZipUtils
import com.syladex.editphoto.extension.uriToBitmap
import com.weldator.baseproject.extensions.base64ToFile
import com.weldator.baseproject.extensions.bitmapToUriCache
import com.weldator.baseproject.extensions.bitmapToUriFolderApp
import com.weldator.baseproject.utils.PathUtils
import com.weldator.baseproject.viewmodel.BaseViewModel
import com.weldator.template.R
import com.weldator.template.api.ApiHelper
import com.weldator.template.api.RetrofitBuilder
import com.weldator.template.database.FirebaseManager
import com.weldator.template.database.local.repository.DBTemplateRepository
import com.weldator.template.model.Category
import com.weldator.template.model.CategoryLocal
import com.weldator.template.model.FilterModel
import com.weldator.template.model.GitConfig
import com.weldator.template.model.ParentTemplate
import com.weldator.template.model.Resource
import com.weldator.template.model.SingleData
import com.weldator.template.utils.CompareFile
import com.weldator.template.utils.TemplateUtil
import com.weldator.template.widget.stickerView.DrawableSticker
import com.weldator.template.widget.stickerView.Sticker
import com.weldator.template.widget.stickerView.StickerView
import com.weldator.template.widget.stickerView.TextSticker
import com.google.android.gms.ads.ez.EzApplication
import com.google.android.gms.ads.ez.IAPUtils
import com.google.android.gms.ads.ez.analytics.FirebaseAnalTool
import com.google.firebase.database.FirebaseDatabase
import com.google.gson.Gson
import com.zomato.photofilters.imageprocessors.Filter
import com.zomato.photofilters.imageprocessors.subfilters.BrightnessSubFilter
import com.zomato.photofilters.imageprocessors.subfilters.ContrastSubFilter
import com.zomato.photofilters.imageprocessors.subfilters.SaturationSubfilter
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL
import java.util.Collections
import java.util.Stack
import java.util.zip.ZipFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

open class TemplateViewModel(application: Application) : BaseViewModel(application) {

    var lstTemplateStart = MutableLiveData<List<Sticker>>(mutableListOf())
    /**
     * The list that the edit methods read and replace. swapTemplate and removeTemplate build a new
     * list and assign it rather than mutating the old one, so observers receive a new value on
     * every edit.
     */
    var lstTemplateCurrent = MutableLiveData<List<Sticker>>(mutableListOf())
    /**
     * Each entry is the list made by calling copy() on every sticker at the moment pushDataUndo
     * ran. popDataStack moves entries between this stack and redoStack.
     */
    var undoStack = MutableLiveData<Stack<List<Sticker>>>(Stack())
    /**
     * pushDataUndo replaces this with an empty stack whenever a new state is recorded, so redo
     * only has entries after an undo and before the next recorded edit.
     */
    var redoStack = MutableLiveData<Stack<List<Sticker>>>(Stack())
    var stickerSelected = MutableLiveData<Sticker>()
    /**
     * The view sets this. The method of the same name below reads this property inside its body,
     * because there `replaceStickerCenterListener?.let` refers to the nullable property and not to
     * the function.
     */
    var replaceStickerCenterListener: ((Sticker) -> Unit)? = null
    var stickerStateChangeListener: ((Sticker) -> Unit)? = null
    var effectSelected = MutableLiveData(-1)
    var keyboardHeight = MutableLiveData<Int>()
    var updateAdapterFilter = MutableLiveData(false)


    // Using Lazy to initialize repository and apiHelper, ensuring they are created only when first accessed
    val repository: DBTemplateRepository by lazy { createRepository(application) }

    /**
     * downloadFont and downloadTemplateResource use this instance. removeApi builds its own
     * ApiHelper over RetrofitBuilder.apiServiceRemove instead.
     */
    val apiHelper: ApiHelper by lazy { createApiHelper() }


    // Retrieve live data of categories from the repository
    fun getLiveDataCategory(): LiveData<List<Category>> {
        return repository.getLiveDataCategory()
    }

    // Load local template data from assets
    private fun loadDataTemplateLocal(): MutableList<Category> {
        // Runs before the config is parsed, and runs on every call. Each load of categories
        // therefore rewrites the preview, template and font content in filesDir from the bundled
        // archives.
        unzipFileAsset("preview.zip")
        unzipFileAsset("template.zip")
        unzipFileAsset("font.zip")

        try {
            val inputStream = getApplication<Application>().assets
                .open("config/template_config.json")
            // The asset stream's available() is taken as the whole size, and a single read fills
            // the buffer.
            val size = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            val json = String(buffer, Charsets.UTF_8)
            // Gson returns null for empty JSON. A non-null result is converted with
            // toListCategory, and null entries are dropped.
            val local = Gson()
                .fromJson(
                    json,
                    CategoryLocal::class.java
                )
            if (local != null) {
                return local.toListCategory()
                    .filterNotNull()
                    .toMutableList()
            }
        } catch (ex: IOException) {
            ex.printStackTrace()
        }
        // Reached on an IOException or a null parse result, so callers get an empty list, never
        // null.
        return ArrayList()
    }

    // Copy a zip from assets/config into the cache and extract it into the files directory
    private fun unzipFileAsset(childName: String) {
        // The archive is staged in cacheDir under its own name and deleted only after a successful
        // unzip. If unzipFile throws, the exception is ignored and the cached copy stays.
        val fileZip = File(getApplication<Application>().cacheDir.path, childName)
        TemplateUtil.copyAssets(getApplication(), "config/$childName", fileZip.path)
        try {
            ZipUtils.unzipFile(
                fileZip.path,
                getApplication<Application>().filesDir.path
            )
            fileZip.delete()
        } catch (ignored: Exception) {
        }
    }

    // Load category data from Firebase or local storage
    fun loadDataCategory() {
        // Runs first in both branches, so the bundled archives are unpacked even when the remote
        // list is the one finally stored.
        val list = loadDataTemplateLocal()
        // Online, the FirebaseManager callback replaces the whole table through insertCategory.
        // Offline, the bundled list is inserted only when the database has no categories, so
        // categories stored earlier are kept.
        if (TemplateUtil.isInternetAvailable(getApplication())) {
            FirebaseManager.loadDataCategory(
                getApplication(),
                repository
            ) {
                insertCategory(it)
            }
        } else {
            val categories = repository.getAllCategory()
            if (categories.isNullOrEmpty()) {
                insertCategory(list)
            }
        }
    }

    // Insert category into the local database
    private fun insertCategory(data: List<Category?>) {
        // The delete and the insert run in order inside one coroutine. The table ends up holding
        // exactly the non-null entries of data.
        viewModelScope.launch {
            repository.deleteAllCategory()
            repository.insertCategory(data.filterNotNull())
        }
    }

    // Swap positions of templates in the current template list
    fun swapTemplate(oldPosition: Int, newPosition: Int) {
        // Works on a copy. For example, positions 0 and 2 on [A, B, C] give [C, B, A]. If either
        // position is at or past the list size, the LiveData is not reassigned. No undo snapshot
        // is pushed here.
        val lst = mutableListOf<Sticker>()
        lstTemplateCurrent.value?.let { data ->
            lst.addAll(data)
            if (oldPosition < data.size && newPosition < data.size) {
                Collections.swap(lst, oldPosition, newPosition)
                lstTemplateCurrent.value = lst
            }
        }
    }

    // Remove a template from the current template list
    fun removeTemplate(sticker: Sticker) {
        // List.remove drops only the first element equal to sticker. The resulting list is then
        // recorded on the undo stack.
        val lst = mutableListOf<Sticker>()
        lstTemplateCurrent.value?.let { current ->
            lst.addAll(current)
            lst.remove(sticker)
            lstTemplateCurrent.value = lst
            // Reads back the value just assigned with setValue, which is lst itself, and pushes it
            // as the new undo snapshot.
            lstTemplateCurrent.value?.let { updatedList ->
                pushDataUndo(updatedList)
            }
        }
    }

    // Push the current data state to the undo stack
    fun pushDataUndo() {
        // Does nothing when lstTemplateCurrent has no value.
        lstTemplateCurrent.value?.let { pushDataUndo(it) }
    }

    /**
     * The stack is mutated in place and then assigned back to undoStack, so observers are notified
     * even though the instance is the same. Any redo history is discarded.
     */
    fun pushDataUndo(lstTemplate: List<Sticker>) {
        undoStack.value?.let {
            it.push(lstTemplate.map { sticker -> sticker.copy() })
            redoStack.value = Stack()
            undoStack.value = it
        }
    }

    // Pop data from the undo or redo stack based on the flag
    fun popDataStack(popUndo: Boolean) {
        // With popUndo true and a non-empty undo stack, the top undo entry moves to redo. In every
        // other case, the top redo entry moves back to undo if redo has one. Only the stacks
        // change. Applying the snapshot to lstTemplateCurrent is left to observers, and postValue
        // delivers both stacks later on the main thread.
        val lstUndo = undoStack.value
        val lstRedo = redoStack.value

        // Example: popUndo false with redo holding [S1, S2] moves S2 onto undo. popUndo true with
        // undo [S1] moves S1 onto redo and returns early.
        if (!(popUndo && lstUndo != null && lstUndo.isNotEmpty())) {
            if (lstRedo != null && lstRedo.isNotEmpty() && lstUndo != null) {
                lstUndo.push(lstRedo.pop())
            }
        } else if (lstRedo != null) {
            // Move data from undo to redo stack
            lstRedo.push(lstUndo.pop())
            redoStack.postValue(lstRedo)
            undoStack.postValue(lstUndo)
            return
        }

        // Update the live data stacks
        redoStack.postValue(lstRedo)
        undoStack.postValue(lstUndo)
    }

    // Replace a sticker and push the state to the undo stack
    fun replaceSticker(sticker: Sticker, pushStackUndo: Boolean = true) {
        // The text is resized before the listener runs, so the view receives the sticker at its
        // updated size.
        if (sticker is TextSticker) {
            sticker.resizeText()
        }
        stickerStateChangeListener?.let { it(sticker) }
        // When false, the change still reaches stickerStateChangeListener but nothing is recorded,
        // so a later undo returns to the state before it.
        if (pushStackUndo) {
            pushDataUndo()
        }
    }

    // Replace a sticker at the center of the canvas
    fun replaceStickerCenterListener(sticker: Sticker) {
        if (sticker is TextSticker) {
            sticker.resizeText()
        }
        replaceStickerCenterListener?.let { it(sticker) }
        // Unlike replaceSticker, this always records an undo snapshot.
        pushDataUndo()
    }

    // Load and apply filters to the given bitmap
    fun loadListDataFilter(
        context: Context, listData: List<FilterModel>, bitmap: Bitmap,
        success: (Bitmap, Int) -> Unit
    ) {
        // The filter work runs in a child coroutine on Dispatchers.IO. loadListDataFilterWork
        // hands each result to success as a bitmap together with an Int.
        viewModelScope.launch(Dispatchers.Main) {
            isLoading.postValue(true)
            viewModelScope.launch(Dispatchers.IO) {
                loadListDataFilterWork(
                    listData,
                    bitmap,
                    context,
                    this@TemplateViewModel,
                    success
                )
            }
            isLoading.postValue(false)
        }
    }

    // Apply a specific filter to a drawable sticker
    fun setFilterImage(
        filterModel: FilterModel,
        drawableSticker: DrawableSticker,
        success: (Bitmap) -> Unit
    ) {
        // setFilterImageWork runs on Dispatchers.IO and reports the filtered bitmap through
        // success.
        viewModelScope.launch(Dispatchers.IO) {
            setFilterImageWork(
                drawableSticker,
                filterModel,
                this@TemplateViewModel,
                success
            )
        }
    }

    // Apply adjustments to the bitmap filter of a sticker
    @Synchronized
    fun setAdjustment(drawableSticker: DrawableSticker, result: (Bitmap) -> Unit) {
        // @Synchronized locks on this ViewModel, so concurrent calls run one at a time, and result
        // is invoked while the lock is still held.
        val adjustModel = drawableSticker.adjustModel
        val filter = Filter()
        filter.addSubFilter(BrightnessSubFilter(adjustModel.brightness))
        // Maps the slider values to filter factors. Contrast c becomes 0.5 + (c + 100) / 200, so
        // -100 gives 0.5, 0 gives 1.0 and 100 gives 1.5. Saturation s becomes (s + 100) / 100, so
        // -100 gives 0, 0 gives 1 and 100 gives 2. Brightness is passed through unchanged.
        filter.addSubFilter(ContrastSubFilter(0.5f + (adjustModel.contrast + 100) / 200f))
        filter.addSubFilter(SaturationSubfilter((adjustModel.staturation + 100) / 100f))

        // The source is chosen in order: the filtered bitmap, then the cropped one, then the
        // original. Adjustments are therefore applied on top of any filter or crop already made.
        var bitmap = drawableSticker.bitmapFilter
        if (bitmap == null) {
            bitmap = drawableSticker.bitmapCrop
            if (bitmap == null) {
                bitmap = drawableSticker.bitmapOriginal
            }
        }
        // Bitmap.copy with isMutable true gives processFilter a new mutable ARGB_8888 bitmap, so
        // the sticker's source bitmap is not handed to the filter.
        result(filter.processFilter(bitmap.copy(Bitmap.Config.ARGB_8888, true)))
    }

    // Convert a URI to a Bitmap and return it
    fun uriToBitmap(uri: Uri, success: (Bitmap?) -> Unit) {
        viewModelScope.launch(Dispatchers.Main) {
            isLoading.postValue(true)
            // success is called only after uriToBitmapWork returns, and isLoading is cleared only
            // after success has run.
            val result = withContext(viewModelScope.coroutineContext) {
                uriToBitmapWork(uri, this@TemplateViewModel)
            }
            success(result)
            isLoading.postValue(false)
        }
    }

    // Convert a Bitmap to a URI and return it
    fun bitmapToUri(bitmap: Bitmap, success: (Uri) -> Unit) {
        viewModelScope.launch(Dispatchers.Main) {
            isLoading.postValue(true)
            // As in uriToBitmap, the callback runs after the work returns, and the loading flag is
            // cleared after the callback.
            val result = withContext(viewModelScope.coroutineContext) {
                bitmapToUriWork(bitmap, this@TemplateViewModel)
            }
            success(result)
            isLoading.postValue(false)
        }
    }

    // Draw a bitmap in the center of another bitmap and return it
    fun drawCenterBitmap(
        backgroundBitmap: Bitmap,
        bitmapToDrawInTheCenter: Bitmap,
        success: (Bitmap) -> Unit
    ) {
        // isLoading is posted from the caller's thread before the work is scheduled on
        // Dispatchers.IO.
        isLoading.postValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            drawCenterBitmapWork(
                backgroundBitmap,
                bitmapToDrawInTheCenter,
                this@TemplateViewModel,
                success
            )
        }
    }

    // Rotate and scale an image from its URI and return the resulting bitmap
    fun rotateAndScaleUri(uri: Uri, success: (Bitmap) -> Unit) {
        isLoading.postValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            rotateAndScaleUriWork(uri, this@TemplateViewModel, success)
        }
    }

    // Compress and return a bitmap with the given quality
    fun createBitmapQuanlity(bitmap: Bitmap, quality: Int, success: (Bitmap) -> Unit) {
        viewModelScope.launch(Dispatchers.Main) {
            isLoading.postValue(true)
            // Waits for createBitmapQualityWork before calling success, then clears isLoading.
            val result = withContext(viewModelScope.coroutineContext) {
                createBitmapQualityWork(bitmap, quality)
            }
            success(result)
            isLoading.postValue(false)
        }
    }

    // Automatically remove background from a given bitmap and return it
    fun autoRemoveBg(bitmap: Bitmap, success: (Bitmap) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            isLoading.postValue(true)
            // Looks up a result cache first. The bitmap is written to a cache file and compared
            // with every file in compare/input. On the first match, the file with the same name in
            // compare/output is decoded. No inputs, no match, no output file or a failed decode
            // all fall through to callFunctionRemove.
            val inputFile =
                bitmap.bitmapToUriCache(getApplication()).toFile()
            val folderImageInput =
                File(getApplication<Application>().filesDir, "compare/input")
            // listFiles returns null when the folder does not exist, and isNullOrEmpty treats that
            // the same as an empty folder.
            val files = folderImageInput.listFiles()
            val file = when {
                files.isNullOrEmpty() -> {
                    null
                }

                else -> {
                    files.find {
                        CompareFile.imagesAreEqual(inputFile, it)
                    }
                }
            }

            file?.let {
                val fileImageOutput =
                    File(getApplication<Application>().filesDir, "compare/output/${file.name}")
                if (fileImageOutput.exists()) {
                    val uri = fileImageOutput.toUri()
                    val bitmapOutput =
                        uri.uriToBitmap(getApplication<Application>())
                    bitmapOutput?.let {
                        // A cached result is delivered on the main dispatcher through
                        // autoRemoveBgResult.
                        viewModelScope.launch(Dispatchers.Main) {
                            autoRemoveBgResult(success, bitmapOutput)
                        }
                    } ?: callFunctionRemove(bitmap, success)
                } else {
                    callFunctionRemove(bitmap, success)
                }
            } ?: callFunctionRemove(bitmap, success)
        }

    }

    // Call the appropriate function to remove background
    internal fun callFunctionRemove(bitmap: Bitmap, success: (Bitmap) -> Unit) {

        // Premium users who are online try the remote API first. If it yields no bitmap, local
        // removeBg runs. Either result is saved in compare/output under the name of the
        // compare/input copy, which is what autoRemoveBg matches later. Other users get only
        // removeBg, and their results are not cached. When removal fails, success receives the
        // original bitmap, so the caller always gets a bitmap.
        if (IAPUtils.getInstance().isPremium && TemplateUtil.isInternetAvailable(getApplication())) {
            // The input copy is saved before the call so that its file name can be reused for the
            // output file.
            val uriInput =
                bitmap.bitmapToUriFolderApp(getApplication(), "compare/input")
            removeApi(
                bitmap.bitmapToUriCache(getApplication())
            ) {
                it?.let {
                    it.bitmapToUriFolderApp(getApplication(), "compare/output",
                        uriInput.toFile().name)
                    success(it)
                } ?: removeBg(bitmap, {
                    it?.let {
                        it.bitmapToUriFolderApp(getApplication(), "compare/output",
                            uriInput.toFile().name)
                        success(it)
                    } ?: success(bitmap)
                }) {
                    success(bitmap)
                }
            }
        } else {
            removeBg(bitmap, {
                it?.let { btm ->
                    success(btm)
                } ?: success(bitmap)
            }) {
                success(bitmap)
            }
        }
    }

    // Remove background from a bitmap using an API and handle the result
    private fun removeApi(data: Uri, result: (Bitmap?) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            // The cache file is resolved to a real path and sent as the multipart part
            // "image_file", with the key as a text/plain body.
            val file = File(PathUtils.getRealPathFromUri(getApplication(), data))
            val requestFile =
                file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
            val image = MultipartBody.Part.createFormData(
                "image_file",
                file.name, requestFile
            )
            // The key sent with the upload comes from LifeCycle.Z4V0RG, given the current
            // activity.
            val apiKey =
                LifeCycle.Z4V0RG(EzApplication.getCurrentActivity())
            val apiKeyBody = apiKey.toRequestBody("text/plain".toMediaTypeOrNull())
            val response = ApiHelper(RetrofitBuilder.apiServiceRemove).uploadImage(
                image,
                apiKeyBody
            )
            // The call counts as successful only with status 200 and a body. A body that does not
            // decode to a bitmap goes to removeApiFallback, and any other response goes to
            // removeApiError. Each outcome is delivered on the main dispatcher.
            if (response.isSuccessful && response.code() == 200 && response.body() != null) {
                val bitmap = BitmapFactory.decodeStream(response.body()?.byteStream())
                bitmap?.let {
                    val bitmapOriginal = data.uriToBitmap(getApplication())
                    if (bitmapOriginal != null) {
                        // The API image is combined with the original decoded from the same cache
                        // Uri, and the merged image is what reaches result.
                        val bitmapMerged = mergeImages(bitmapOriginal, bitmap)
                        viewModelScope.launch(Dispatchers.Main) {
                            removeApiResult(result, bitmapMerged)
                        }
                    }
                } ?: viewModelScope.launch(Dispatchers.Main) {
                    removeApiFallback(result)
                }
            } else {
                viewModelScope.launch(Dispatchers.Main) {
                    removeApiError(result)
                }
            }
        }
    }

    // Scale both bitmaps and merge them into a single image
    private fun mergeImages(bitmapOriginal: Bitmap, bitmapPreview: Bitmap): Bitmap {
        // Each bitmap is scaled to the [width, height] pair that TemplateUtil.getNewSizeBtm
        // returns for 1902 and that bitmap's own size. TemplateUtil then combines them, with the
        // original passed first.
        val newSizeOrigin =
            TemplateUtil.getNewSizeBtm(
                1902,
                bitmapOriginal.width,
                bitmapOriginal.height
            )
        val scaledOriginal = Bitmap.createScaledBitmap(
            bitmapOriginal,
            newSizeOrigin[0],
            newSizeOrigin[1], true
        )
        val newSizePreview =
            TemplateUtil.getNewSizeBtm(
                1902,
                bitmapPreview.width,
                bitmapPreview.height
            )
        val scaledPreview = Bitmap.createScaledBitmap(
            bitmapPreview,
            newSizePreview[0],
            newSizePreview[1], true
        )
        return TemplateUtil.createSingleImageFromMultipleImages(
            scaledOriginal,
            scaledPreview
        )
    }

    // Remove background from a bitmap and handle the result
    private fun removeBg(
        bitmap: Bitmap,
        success: (Bitmap?) -> Unit,
        fails: (Unit) -> Unit
    ) {
        // removeBgWork runs on Dispatchers.IO. It reports a possibly null bitmap through success,
        // or signals failure through fails.
        viewModelScope.launch(Dispatchers.IO) {
            removeBgWork(bitmap, success, this@TemplateViewModel, fails)
        }
    }

    // Save the current state of the sticker view as an image
    fun saveImage(stickerView: StickerView, success: (Uri) -> Unit) {
        // isLoading is set on the main dispatcher, and the rendering and writing in saveImageWork
        // run on Dispatchers.IO.
        viewModelScope.launch(Dispatchers.Main) {
            isLoading.postValue(true)
            viewModelScope.launch(Dispatchers.IO) {
                saveImageWork(stickerView, this@TemplateViewModel, success)
            }
        }
    }

    // Set up configuration settings from Firebase
    fun setUpConfig() {
        // Reads the config node once. On success, the non-null values fill the SingleData
        // singleton's projectId and privateToken. No failure listener is registered, so a failed
        // read leaves SingleData unchanged.
        val firebaseDatabase = FirebaseDatabase.getInstance()
        val databaseReference = firebaseDatabase.getReference(FirebaseManager.DB_CONFIG)
        databaseReference.get().addOnSuccessListener { dataSnapshot ->
            val gitConfig = dataSnapshot.getValue(
                GitConfig::class.java
            )
            gitConfig?.let {
                val singleData = SingleData.getInstance()
                singleData.projectId = gitConfig.projectId
                singleData.privateToken = gitConfig.tokenApi
            }
        }
    }

    // Validate the font resource from Firebase
    fun validateFont() {
        val firebaseDatabase = FirebaseDatabase.getInstance()

        val databaseReference =
            firebaseDatabase.getReference(FirebaseManager.DB_RESOURCE).child("font")
        databaseReference.get().addOnSuccessListener { dataSnapshot ->
            val resource = dataSnapshot.getValue(
                Resource::class.java
            )
            // A download starts when no local resource record has that name, or when the local
            // version is lower. For example, local 2 with remote 3 downloads, while local 3 with
            // remote 3 does nothing. A null snapshot value does nothing.
            if (resource != null) {
                repository.getResourceByName(resource.name)?.let {
                    if (it.version < resource.version) {
                        downloadFont()
                    }
                } ?: downloadFont()
            }
        }
    }

    // Download the font archive and unpack it into the font folder
    private fun downloadFont() {
        // The font folder is filesDir/font. The archive is checked against and unzipped into its
        // parent, filesDir, so entry paths decide where the fonts land.
        val filePath = File(
            getApplication<Application>().filesDir.path + "/font"
        )

        viewModelScope.launch(Dispatchers.IO) {
            try {
                FirebaseAnalTool.getInstance(getApplication()).trackEvent("call-api", "downloadFont")
                // The response carries the archive's file name and its base64 content.
                val result = apiHelper.getFont()

                // fileInside throws an IOException when the response's file name resolves outside
                // cacheDir. The catch below logs it and tracks it, and the existing fonts are left
                // untouched.
                val file = fileInside(getApplication<Application>().cacheDir, result.fileName)
                result.content.base64ToFile(file)
                requireEntriesInside(file, File(filePath.parent))

                // The font folder is emptied only after every archive entry has passed
                // requireEntriesInside, so a rejected archive leaves the current fonts in place.
                CleanUtils.cleanCustomDir(filePath.path)
                ZipUtils.unzipFile(file.path, filePath.parent)
                file.delete()
            } catch (e: Exception) {
                e.printStackTrace()
                FirebaseAnalTool.getInstance(getApplication())
                    .trackEvent("call-api", "downloadFont:$e")
            }
        }
    }

    // Download a template's resource archive and unzip it into its source folder
    fun downloadTemplateResource(
        parentTemplate: ParentTemplate,
        progress: (String, Int) -> Unit,
        result: (Boolean, String) -> Unit
    ) {
        // Offline, the error message is reported synchronously, and the method returns before the
        // folder is touched.
        if (!TemplateUtil.isInternetAvailable(getApplication())) {
            val error = getApplication<Application>().getString(R.string.no_network_connection)
            result(false, error)
            return
        }

        val directory =
            FirebaseManager.pathTemplateSource(getApplication<Application>(), parentTemplate)
        if (!directory.exists()) {
            directory.mkdirs()
        }

        // The template folder is emptied on the caller's thread before the download starts. The
        // progress of 10 is reported right after.
        CleanUtils.cleanCustomDir(directory.path)

        progress(parentTemplate.resource, 10)

        viewModelScope.launch(Dispatchers.IO) {
            try {
                FirebaseAnalTool.getInstance(getApplication()).trackEvent("call-api", "get-resource")

                val gitModel = apiHelper.getResource(parentTemplate.resource)

                // The archive is written into the same folder it is unzipped into, and deleted
                // after extraction.
                val file = fileInside(directory, gitModel.fileName)
                gitModel.content.base64ToFile(file)
                requireEntriesInside(file, directory)
                ZipUtils.unzipFile(file.path, directory.path)
                file.delete()

                viewModelScope.launch(Dispatchers.Main) {
                    downloadDone(result, progress, parentTemplate)
                }

            } catch (e: OutOfMemoryError) {
                FirebaseAnalTool.getInstance(getApplication()).trackEvent("call-api", "OutOfMemoryError")
                viewModelScope.launch(Dispatchers.Main) {
                    downloadOutOfMemory(result, this@TemplateViewModel)
                }
            } catch (e: Exception) {
                // A rejected archive is removed too, so the folder does not count as downloaded.
                CleanUtils.cleanCustomDir(directory.path)
                e.printStackTrace()
                FirebaseAnalTool.getInstance(getApplication())
                    .trackEvent("call-api", "get-resource:$e")
                viewModelScope.launch(Dispatchers.Main) {
                    downloadError(result, this@TemplateViewModel)
                }
            }
        }
    }


    /**
     * Runs getImagePreviewWork on Dispatchers.IO, and the outcome is reported as a Boolean through
     * result.
     */
    fun getImagePreview(parentTemplate: ParentTemplate, result: (Boolean) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            getImagePreviewWork(parentTemplate, this@TemplateViewModel ,result)
        }
    }


    // Resolve a child name against a directory, keeping the result inside it
    private fun fileInside(dir: File, name: String): File {
        // Both paths are canonical, so ".." segments and symlinks are resolved before the prefix
        // test. For example, with dir /data/files, the name "../x" becomes /data/x, which does not
        // start with "/data/files/", so an IOException is thrown. A name that resolves to the
        // directory itself is also rejected.
        val base = dir.canonicalFile
        val target = File(base, name).canonicalFile
        if (!target.path.startsWith(base.path + File.separator)) {
            throw IOException("File name outside target directory: $name")
        }
        return target
    }

    // Ensure every entry of a zip archive resolves inside the destination directory
    private fun requireEntriesInside(zip: File, destDir: File) {
        val base = destDir.canonicalFile
        // Only checks entries and extracts nothing; the first entry outside the destination
        // throws. Unlike fileInside, an entry resolving to the destination itself, such as "./",
        // is accepted. For example, "font/a.ttf" passes while "../a.ttf" throws.
        ZipFile(zip).use { zipFile ->
            for (entry in zipFile.entries()) {
                val target = File(base, entry.name).canonicalFile
                if (target != base && !target.path.startsWith(base.path + File.separator)) {
                    throw IOException("Zip entry outside target directory: ${entry.name}")
                }
            }
        }
    }

    // Download a file from a given URL and save it to the specified path
    internal fun downloadFile(url: String, outputFile: File) {
        // The URLConnection is used only to read the reported content length. openStream makes its
        // own connection for the body. The body is read fully into a buffer of that length before
        // anything is written, then written in one call. Any IOException is ignored, so callers
        // get no signal that the download failed.
        try {
            val u = URL(url)
            val urlConnection = u.openConnection()
            val contentLength = urlConnection.contentLength.toLong()
            val stream = DataInputStream(u.openStream())
            val buffer = ByteArray(contentLength.toInt())
            stream.readFully(buffer)
            stream.close()
            val fos = DataOutputStream(FileOutputStream(outputFile))
            fos.write(buffer)
            fos.flush()
            fos.close()
        } catch (ignored: IOException) {
        }
    }
}
