/*
 * Opens a ParentTemplate passed in the intent and shows its layers as stickers on a StickerView
 * sized to the template's aspect ratio. It then wires the bottom panels, undo/redo and saving to
 * that view. Control runs from initView to initViewParent once ctrParent has a size, then to
 * handlerShowParentView, and after a delay to initListTemplate, which records the start snapshot
 * in templateViewModel. From then on templateViewModel is the shared state: the selected sticker,
 * the selected effect, the current list, and the undo and redo stacks. Every edit must change both
 * the StickerView and the view model lists so their layer orders stay the same. Undo and redo
 * rebuild the view from the top of the undo stack, or from the start snapshot when that stack is
 * empty.
 */
package com.weldator.template.screen

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import com.syladex.editphoto.datasource.DataSourceDownload
import com.syladex.editphoto.screen.success.SuccessActivity
import com.syladex.editphoto.viewmodel.ResourceViewModel
import com.weldator.baseproject.activity.BaseActivity
import com.weldator.baseproject.utils.PreferencesUtils
import com.weldator.template.BaseTemplateActivity
import com.weldator.template.R
import com.weldator.template.database.FirebaseManager
import com.weldator.template.databinding.ActivityTemplateBinding
import com.weldator.template.model.ParentTemplate
import com.weldator.template.model.Template
import com.weldator.template.utils.Config
import com.syladex.editphoto.utils.Config as EditPhotoConfig
import com.weldator.template.utils.PresKey
import com.weldator.template.utils.TemplateUtil
import com.weldator.template.viewmodel.TemplateViewModel
import com.weldator.template.widget.KeyboardHeightProvider
import com.weldator.template.widget.stickerView.ConfigValueText
import com.weldator.template.widget.stickerView.DrawableSticker
import com.weldator.template.widget.stickerView.Sticker
import com.weldator.template.widget.stickerView.StickerView
import com.weldator.template.widget.stickerView.TextSticker
import com.google.android.gms.ads.ez.EzAdControl
import org.koin.android.ext.android.inject

/**
 * Screen for editing one template; it also handles clicks for the toolbar buttons and the empty
 * canvas area through onClick.
 */
class TemplateActivity : BaseTemplateActivity<ActivityTemplateBinding>(),
    View.OnClickListener {

    /**
     * Precondition: the launching intent must carry a ParentTemplate under DATA, as start() does;
     * if it does not, this cast throws on first access.
     */
    private val parentTemplate by lazy {
        intent.getSerializableExtra(DATA) as ParentTemplate
    }
    /**
     * Pauses and resumes with the activity through onPause and onResume so that it only reports
     * heights while the screen is in front.
     */
    private val keyboardHeightProvider by lazy { KeyboardHeightProvider(this) }
    /**
     * Directory that holds the template's downloaded files; every drawable layer is loaded from
     * this path joined with the layer's source name.
     */
    private val pathResource by lazy { FirebaseManager.pathTemplateSource.invoke(this, parentTemplate).path }
    /**
     * Injected through Koin; it loads or deletes the shared sticker and object resources chosen in
     * initView.
     */
    private val resourceViewModel: ResourceViewModel by inject()

    override fun onResume() {
        super.onResume()
        keyboardHeightProvider.onResume()
    }

    override fun onPause() {
        super.onPause()
        keyboardHeightProvider.onPause()
    }

    override fun getViewBinding(): ActivityTemplateBinding {
        return ActivityTemplateBinding.inflate(LayoutInflater.from(this))
    }

    /**
     * The keyboard height goes to templateViewModel, the canvas is built after layout, and
     * resources load online or from assets.
     */
    override fun initView() {
        super.initView()
        EzAdControl.getInstance(this).showAds()

        keyboardHeightProvider.addKeyboardListener(
            object : KeyboardHeightProvider.KeyboardListener {
                override fun onHeightChanged(height: Int) {
                    // postValue, not setValue, so the new height is delivered on the main thread
                    // whichever thread the provider reports from.
                    templateViewModel.keyboardHeight.postValue(height)
                }
            }
        )
        // fitScreenWithRatio needs the real width and height of ctrParent; before layout these are
        // zero, so the work is posted to run after the first layout pass.
        if (ViewCompat.isLaidOut(binding.ctrParent)) {
            initViewParent()
        } else {
            binding.ctrParent.post {
                initViewParent()
            }
        }

        // Sets the starting look of the undo and redo buttons, because the undoStack observer
        // added in initListener only reacts to later changes.
        setStateUndoRedo()

        // Offline: load bundled resources from assets and remember to drop them once online again
        if (TemplateUtil.isInternetAvailable(this)) {
            // The flag being true means the last session loaded from assets, so the old sticker
            // and object resources are deleted before the online load replaces them.
            if (PreferencesUtils.getBoolean(PresKey.STICKER_OFFLINE_KEY, false)) {
                resourceViewModel.deleteResourceOld(DataSourceDownload.GS_TEMPLATE_STICKER)
                resourceViewModel.deleteResourceOld(DataSourceDownload.GS_TEMPLATE_OBJECT)
            }
            PreferencesUtils.putBoolean(PresKey.STICKER_OFFLINE_KEY, false)
            resourceViewModel.loadResourceTemplate()
        } else {
            PreferencesUtils.putBoolean(PresKey.STICKER_OFFLINE_KEY, true)
            resourceViewModel.loadResourceFromAssets(this, DataSourceDownload.GS_TEMPLATE_STICKER)
            resourceViewModel.loadResourceFromAssets(this, DataSourceDownload.GS_TEMPLATE_OBJECT)
        }
    }

    /**
     * isLoading is set first so that onBackPressed ignores presses until handlerShowParentView
     * clears it.
     */
    private fun initViewParent() {
        templateViewModel.isLoading.value = true
        // fitScreenWithRatio returns an array holding the width at index 0 and the height at index
        // 1; these become the stickerView size inside ctrParent.
        binding.stickerView.layoutParams = binding.stickerView.layoutParams.apply {
            TemplateUtil.fitScreenWithRatio(
                parentTemplate.ratioWH,
                binding.ctrParent.width,
                binding.ctrParent.height
            ).let {
                width = it[0]
                height = it[1]
            }
        }
        handlerShowParentView()
    }

    /**
     * The layers are built only once stickerView has its new size, because initListTemplate reads
     * its width. The extra 500 ms delay also delays showing ctrParent.
     */
    private fun handlerShowParentView() {
        if (ViewCompat.isLaidOut(binding.stickerView)) {
            Handler().postDelayed({
                binding.ctrParent.visibility = View.VISIBLE
                initListTemplate(parentTemplate.lstTempChild)
            }, 500L)
        } else {
            binding.stickerView.post {
                Handler().postDelayed({
                    binding.ctrParent.visibility = View.VISIBLE
                    initListTemplate(parentTemplate.lstTempChild)
                }, 500L)
            }

        }

        // This timer starts now and does not wait for the layout branch above, so loading ends
        // 1000 ms after this call, about 500 ms after the layers are shown when stickerView is
        // already laid out.
        Handler().postDelayed({
            templateViewModel.isLoading.value = false
        }, 1000L)
    }

    /**
     * Checked in this order: while loading, the press is ignored; an open effect is closed; a
     * selected sticker is deselected; an expanded control panel keeps the screen; otherwise the
     * discard dialog opens.
     */
    override fun onBackPressed() {
        if (templateViewModel.isLoading.value == true) return
        if (templateViewModel.effectSelected.value != -1){
            templateViewModel.effectSelected.value = -1
            return
        }
        templateViewModel.stickerSelected.value?.run {
            binding.stickerView.cleanFocusHandlingSticker()
            templateViewModel.stickerSelected.postValue(null)
        } ?: run {
            if (binding.bottomTemplateStickerParent.bottomControlTemplate.isLayoutControlExpand()) return
            showDialogDiscard {
                if (it) {
                    // The screen closes only when the user confirms the discard dialog.
                    super.onBackPressed()
                }
            }
        }
    }

    /**
     * Rebuilds the canvas from the template's layers in list order. Position, width and rotation
     * come as ratios of stickerView, and any type not among the five constants is skipped without
     * error.
     */
    private fun initListTemplate(lstTemplate: List<Template>?) {

        binding.stickerView.removeAllStickers()
        lstTemplate?.forEach {
            with(binding.stickerView) {
                setConstrained(true)

                when (it.type) {
                    TYPE_TEXT -> {
                        // Text width is a share of the canvas width and height follows the layer's
                        // width-to-height ratio. For example, width 1000 and ratioWithParent 0.4
                        // give textW 400, and ratioWH 2 then gives textH 200. A ratioWH of 0 gives
                        // height 0 instead of dividing by zero.
                        val textW = (width * it.ratioWithParent).toInt()
                        val textH =
                            if (it.ratioWH != 0f) (textW / it.ratioWH).toInt() else 0
                        addSticker(
                            TextSticker(
                                this@TemplateActivity, ConfigValueText(
                                    it.title, textW, textH
                                )
                            )
                                .setText(it.title)
                                .setId(it.id)
                                .setLocked(it.isLock)
                                .setType(Sticker.TYPE.TEXT)
                                .setFont(it.font)
                                .setTextColor(
                                    try {
                                        // Any color string that cannot be parsed falls back to
                                        // white, so one bad layer does not stop the template from
                                        // loading.
                                        Color.parseColor(it.color)
                                    } catch (e: Exception) {
                                        Color.WHITE
                                    }
                                )
                                .setTextAlign(it.textAlign)
                                .resizeText(),
                            it.ratioDx,
                            it.ratioDy,
                            it.ratioWithParent,
                            it.degrees
                        )
                    }

                    // The four drawable branches differ only in the Sticker.TYPE they set, and
                    // square also takes the layer's color.
                    TYPE_BACKGROUND -> {
                        addSticker(
                            DrawableSticker(
                                this@TemplateActivity,
                                Drawable.createFromPath("$pathResource/${it.source}")
                            )
                                .setId(it.id)
                                .setLocked(it.isLock)
                                .setType(Sticker.TYPE.BACKGROUND),
                            it.ratioDx,
                            it.ratioDy,
                            it.ratioWithParent,
                            it.degrees
                        )
                    }

                    TYPE_SQUARE -> {
                        addSticker(
                            DrawableSticker(
                                this@TemplateActivity,
                                Drawable.createFromPath("$pathResource/${it.source}")
                            )
                                .setId(it.id)
                                .setLocked(it.isLock)
                                .setType(Sticker.TYPE.SQUARE)
                                .setColor(it.color),
                            it.ratioDx,
                            it.ratioDy,
                            it.ratioWithParent,
                            it.degrees
                        )
                    }

                    TYPE_IMAGE -> {
                        addSticker(
                            DrawableSticker(
                                this@TemplateActivity,
                                Drawable.createFromPath("$pathResource/${it.source}")
                            )
                                .setId(it.id)
                                .setLocked(it.isLock)
                                .setType(Sticker.TYPE.IMAGE),
                            it.ratioDx,
                            it.ratioDy,
                            it.ratioWithParent,
                            it.degrees
                        )
                    }

                    TYPE_STICKER -> {
                        addSticker(
                            DrawableSticker(
                                this@TemplateActivity,
                                Drawable.createFromPath("$pathResource/${it.source}")
                            )
                                .setId(it.id)
                                .setLocked(it.isLock)
                                .setType(Sticker.TYPE.STICKER),
                            it.ratioDx,
                            it.ratioDy,
                            it.ratioWithParent,
                            it.degrees
                        )
                    }
                }

            }
        }
        // Nothing is selected after the rebuild; a null list leaves the current selection as it
        // is.
        if (lstTemplate != null) {
            binding.stickerView.setHandlingSticker(null)
        }
        binding.stickerView.invalidate()

        // A separate list, so later changes to stickerView.stickers do not alter the start
        // snapshot. The start snapshot holds copies, so later edits of the layers leave it as it is.
        val lstStart = mutableListOf<Sticker>().apply {
            addAll(binding.stickerView.stickers)
        }
        // The current list and the panel share lstStart, while the start value gets copies;
        // setCurrentData falls back to those copies when the undo stack is empty.
        templateViewModel.lstTemplateCurrent.value = lstStart
        templateViewModel.lstTemplateStart.value = lstStart.map { it.copy() }
        binding.bottomTemplateStickerParent.bottomControlTemplate.initListTemplate(lstStart)
    }

    override fun autoHideKeyboard(): Boolean {
        return false
    }

    override fun initListener() {
        super.initListener()

        binding.ivClose.setOnClickListener(this)
        binding.ivSave.setOnClickListener(this)
        binding.ctrParent.setOnClickListener(this)
        binding.stickerView.setOnClickListener(this)
        binding.ivRedo.setOnClickListener(this)
        binding.ivUndo.setOnClickListener(this)

        templateViewModel.effectSelected.observe(this@TemplateActivity) {
            // The ImageReplace id does not open an effect panel; it starts the image picker, and
            // only when the selected sticker is a DrawableSticker. Every other id, including -1,
            // shows or hides the matching effect panel.
            if (it != Config.FuncId.ImageReplace.id) {
                binding.bottomTemplateEffectParent.showHideEffect(it)
            }else{
                binding.stickerView.handlingSticker?.run {
                    if (this is DrawableSticker)
                    selectSticker(REQUEST_CODE_REPLACE_STICKER)
                }
            }
        }
        // Every change of selection moves the canvas focus to that sticker, or to none for null,
        // and closes any open effect by resetting it to -1.
        templateViewModel.stickerSelected.observe(this@TemplateActivity) {
            binding.stickerView.apply {
                setHandlingSticker(it)
                invalidate()
            }
            templateViewModel.effectSelected.postValue(-1)
        }
        // Called when a sticker's state changes. The canvas swaps in the new sticker, then the
        // layer panel and the current list are refreshed from the canvas list.
        templateViewModel.stickerStateChangeListener = {
            binding.stickerView.replace(it)
            binding.bottomTemplateStickerParent.bottomControlTemplate.initListTemplate(binding.stickerView.stickers)
            templateViewModel.lstTemplateCurrent.value = binding.stickerView.stickers
        }

        // Places the new sticker in the centre, replacing the selected one when there is a
        // selection and adding it otherwise.
        templateViewModel.replaceStickerCenterListener = {
            if (binding.stickerView.handlingSticker != null) {
                binding.stickerView.replaceStickerCenter(it)
            } else {
                binding.stickerView.addStickerCenter(it)
            }
            binding.bottomTemplateStickerParent.bottomControlTemplate.initListTemplate(binding.stickerView.stickers)
            templateViewModel.lstTemplateCurrent.value = binding.stickerView.stickers
        }

        binding.bottomTemplateStickerParent.bottomControlTemplate.apply {
            // Runs once a drag to reorder layers in the panel ends; it pushes the current list
            // onto the undo stack, so one drag makes one undo step.
            swapFinishListener = {
                templateViewModel.lstTemplateCurrent.value?.run {
                    templateViewModel.pushDataUndo(this)
                }
            }
            // The swap is applied to both the canvas and the view model with the same positions so
            // the two layer orders stay matched.
            swapItemTemplate = { xPos, yPos ->
                binding.stickerView.swapLayers(xPos, yPos)
                binding.stickerView.cleanFocusHandlingSticker()
                templateViewModel.swapTemplate(xPos, yPos)
            }
            // Deleting from the panel removes the layer from the view model and the canvas; the
            // panel changes its own list.
            deleteItemListener = {
                templateViewModel.removeTemplate(it)
                binding.stickerView.remove(it)
            }
        }
        binding.bottomTemplateStickerParent.apply {
            // Deleting from the sticker toolbar must also remove the row from the panel list,
            // which this path updates itself.
            removeSticker = {
                templateViewModel.removeTemplate(it)
                binding.stickerView.remove(it)
                bottomControlTemplate.deleteItemInList(it)
            }
            // 1 = horizontal flip, 2 = vertical flip
            flipHorizontally = {
                binding.stickerView.flipCurrentSticker(1)
            }
            flipVertically = {
                binding.stickerView.flipCurrentSticker(2)
            }
            // After duplicating, the panel list is rebuilt and the selection is set to whatever
            // sticker the canvas now reports as handling.
            duplicateLayer = {
                binding.stickerView.duplicateSticker()

                binding.bottomTemplateStickerParent.bottomControlTemplate.initListTemplate(
                    binding.stickerView.stickers
                )
                templateViewModel.stickerSelected.value = binding.stickerView.handlingSticker
            }
            // Moves a layer one step toward the end of the list. With 3 stickers, index 0 swaps
            // with 1, and index 2 is already last so nothing changes.
            upLayer = {
                binding.stickerView.apply {
                    stickers.indexOf(it).let { index ->
                        if (index < stickerCount - 1) {
                            swapLayers(index, index + 1)
                            templateViewModel.swapTemplate(index, index + 1)

                            binding.bottomTemplateStickerParent.bottomControlTemplate.initListTemplate(
                                stickers
                            )
                        }
                    }
                }
            }

            // Moves a layer one step toward the start of the list. Index 0 cannot move, and a
            // sticker not found in the list gives -1, so nothing changes in either case.
            downLayer = {
                binding.stickerView.apply {
                    stickers.indexOf(it).let { index ->
                        if (index > 0) {
                            swapLayers(index, index - 1)
                            templateViewModel.swapTemplate(index, index - 1)

                            binding.bottomTemplateStickerParent.bottomControlTemplate.initListTemplate(
                                stickers
                            )
                        }
                    }
                }
            }
        }

        // Only touching down on a sticker and clicking it change the selection; the other
        // callbacks have no effect here.
        binding.stickerView.setOnStickerOperationListener(
            object : StickerView.OnStickerOperationListener {
                override fun onStickerAdded(sticker: Sticker) {}

                override fun onStickerDragFinished(sticker: Sticker) {}

                override fun onStickerTouchedDown(sticker: Sticker) {
                    templateViewModel.stickerSelected.postValue(sticker)
                }

                override fun onStickerZoomFinished(sticker: Sticker) {}

                override fun onStickerFlipped(sticker: Sticker) {}

                override fun onStickerDoubleTapped(sticker: Sticker) {}

                override fun onStickerDeleted(sticker: Sticker) {}

                override fun onStickerClicked(sticker: Sticker) {
                    templateViewModel.stickerSelected.postValue(sticker)
                }

            }
        )

        // Redo is refreshed here too, but only when undoStack changes.
        templateViewModel.undoStack.observe(this@TemplateActivity) {
            setStateUndoRedo()
        }
    }

    /**
     * A button is enabled at full opacity only when its stack exists and is not empty; a null or
     * empty stack disables it and dims it to half opacity.
     */
    private fun setStateUndoRedo() {
        templateViewModel.undoStack.value?.run {
            binding.ivUndo.isEnabled = this@run.isNotEmpty()
            binding.ivUndo.alpha = if (this@run.isEmpty()) 0.5f else 1f
        } ?: run {
            binding.ivUndo.isEnabled = false
            binding.ivUndo.alpha = 0.5f
        }

        templateViewModel.redoStack.value?.run {
            binding.ivRedo.isEnabled = this@run.isNotEmpty()
            binding.ivRedo.alpha = if (this@run.isEmpty()) 0.5f else 1f
        } ?: run {
            binding.ivRedo.isEnabled = false
            binding.ivRedo.alpha = 0.5f
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_close -> {
                showDialogDiscard {
                    if (it) {
                        finish()
                    }
                }
            }

            // Before saveImage gets the canvas, the selection is cleared and ivBackground is
            // hidden. The callback shows the background again and opens SuccessActivity for a
            // result, passing the value from the callback as the intent data.
            R.id.iv_save -> {
                requestPermission(
                    {
                        binding.stickerView.setHandlingSticker(null)
                        binding.ivBackground.visibility = View.GONE
                        templateViewModel.saveImage(binding.stickerView) {
                            binding.ivBackground.visibility = View.VISIBLE
                            startActivityForResult(Intent(this, SuccessActivity::class.java).apply {
                                data = it
                            }, EditPhotoConfig.REQUEST_CODE_SUCCESS)
                        }
                    },
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }

            // A tap on the empty canvas or its parent drops the focus and clears the selection.
            R.id.ctr_parent, R.id.stickerView -> {
                binding.stickerView.cleanFocusHandlingSticker()
                templateViewModel.stickerSelected.postValue(null)
            }

            // popDataStack moves state between the two stacks; setCurrentData then redraws from
            // the new top of the undo stack.
            R.id.iv_undo -> {
                templateViewModel.popDataStack(true)
                setCurrentData()
            }

            R.id.iv_redo -> {
                templateViewModel.popDataStack(false)
                setCurrentData()
            }
        }
    }

    /**
     * Builds the list to show from copies of the undo stack's top, or from copies of the start
     * snapshot when the stack is empty. For example, after one edit and one undo, the stack is
     * empty and the original layout returns. A null stack leaves everything unchanged.
     */
    private fun setCurrentData() {
        templateViewModel.undoStack.value?.let { stack ->
            val lstSticker = mutableListOf<Sticker>().apply {
                when {
                    stack.isNotEmpty() -> {
                        addAll(stack.peek().map { it.copy() })
                    }

                    else -> {
                        templateViewModel.lstTemplateStart.value?.forEach {
                            add(it.copy())
                        }
                    }
                }

            }
            binding.stickerView.apply {
                // The canvas list is changed in place, clearing it and refilling it, so other code
                // holding a reference to stickers sees the restored layers.
                stickers.clear()
                stickers.addAll(lstSticker)
                invalidate()
            }
            binding.bottomTemplateStickerParent.bottomControlTemplate.initListTemplate(
                lstSticker
            )
            templateViewModel.lstTemplateCurrent.value = lstSticker
        }
    }

    /**
     * The type strings are compared with Template.type in initListTemplate; DATA is the intent key
     * read by parentTemplate.
     */
    companion object {
        const val DATA = "data"
        const val TYPE_TEXT = "text"
        const val TYPE_IMAGE = "image"
        const val TYPE_SQUARE = "square"
        const val TYPE_BACKGROUND = "background"
        const val TYPE_STICKER = "sticker"
        /**
         * Starts the screen with the template stored under DATA and no launch options.
         */
        fun start(
            context: Context,
            parentTemplate: ParentTemplate,
        ) {
            Intent(context, TemplateActivity::class.java).apply {
                putExtra(DATA, parentTemplate)
            }.run {
                context.startActivity(this, null)
            }
        }
    }

    /**
     * Gives helper objects access to the screen's TemplateViewModel and its host activity.
     */
    interface TemplateViewModelAccessor {
        var templateViewModel: TemplateViewModel
        val activity: BaseActivity<*>
    }

    /**
     * The context must be a BaseActivity, or the cast fails. templateViewModel is created at
     * construction, which forces the lazy activity at once. ViewModelProvider keys the model to
     * that activity, so every injector made for the same activity gets the same instance.
     */
    class TemplateViewModelInjector(val context: Context) : TemplateViewModelAccessor {

        override val activity: BaseActivity<*> by lazy { context as BaseActivity<*> }

        override var templateViewModel: TemplateViewModel =
            ViewModelProvider(activity)[TemplateViewModel::class.java]
    }
}
