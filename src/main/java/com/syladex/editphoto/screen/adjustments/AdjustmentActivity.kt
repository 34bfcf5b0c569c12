/*
 * Edits one image with a set of adjustment values that are previewed live on a GL surface, then
 * pushes the result onto the view model's undo stack. initView builds the item list, restoring
 * values from the latest undo entry's config when this function made it. It then loads the input
 * into the surface once the surface exists and selects the first item after a short delay. Moving
 * the degree seek bar changes the selected item and re-applies the combined filter config. Apply
 * reads back the filtered bitmap, while close and back ask before discarding only after a value
 * has changed.
 */
package com.syladex.editphoto.screen.adjustments

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Build
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import com.syladex.editphoto.R
import com.syladex.editphoto.adapter.ItemAdapter
import com.syladex.editphoto.databinding.ActivityAdjustmentsBinding
import com.syladex.editphoto.model.AdjustModel
import com.syladex.editphoto.model.ItemModel
import com.syladex.editphoto.model.StackEdit
import com.syladex.editphoto.screen.BaseEditActivity
import com.syladex.editphoto.utils.Config
import com.syladex.editphoto.widget.DegreeSeekBar
import com.weldator.baseproject.extensions.getSizeFitParent
import com.google.android.gms.ads.ez.analytics.FirebaseAnalTool
import org.wysaid.view.ImageGLSurfaceView

open class AdjustmentActivity : BaseEditActivity<ActivityAdjustmentsBinding>() {

    private val bmtInput: Bitmap? by lazy { viewModel.getBitmapEdit(getFunctionId()) }
    private lateinit var adapter: ItemAdapter
    protected lateinit var adjustments: MutableList<ItemModel>
    protected val config: String? by lazy {
        // Null when the undo stack has no value, empty when the stack is empty, otherwise the
        // config of the latest edit if this function made it (null if another one did).
        val value = viewModel.stackUndo.value
        if (value != null) {
            if (value.isNotEmpty()) {
                viewModel.stackUndo.value?.peek()?.takeIf { it.functionId == getFunctionId() }?.dataConfig
            } else
                ""
        } else
            null
    }
    /**
     * Set on the first seek bar scroll and never cleared, so one change is enough to make close
     * and back show the discard dialog.
     */
    private var onChanged = false
    override fun initView() {
        super.initView()
        resizeImageParent()
        binding.toolbar.tvTitle.text = resources.getText(R.string.adjustments)

        adjustments =
            getItemModels()

        adapter = ItemAdapter(this, adjustments, ::adjustItemClick)
        binding.rcvItem.adapter = adapter
        // The bitmap can only be set once the GL surface exists, so loading waits for this
        // callback; a null input leaves the surface empty.
        binding.imGLSurfaceView.setSurfaceCreatedCallback {
            bmtInput?.let {
                viewModel.createBitmapQuality(it, 1024) {
                    binding.imGLSurfaceView.setDisplayMode(ImageGLSurfaceView.DisplayMode.DISPLAY_ASPECT_FIT)
                    binding.imGLSurfaceView.setImageBitmap(it)
                    // Applies the restored values at once, so the first preview already matches
                    // the items' current values.
                    binding.imGLSurfaceView.setFilterWithConfig(getAdjustmentConfig())
                }
            }
        }

        // Selection of the first item is posted with a 100 ms delay instead of run inline; an
        // empty list from getItemModels would throw on adjustments[0].
        binding.root.postDelayed({ adjustItemClick(adjustments[0]) }, 100)
        config?.run {
            Log.d(TAG, this)
        }


    }

    // Restores each adjustment's value from the last saved config, if any
    protected open fun getItemModels() = AdjustmentsData.adjustModels(this).onEach { it ->
        config?.run {
            (it as AdjustModel).parseValue(this).run {
                // Only a non-empty parsed value replaces the item's current value; otherwise the
                // item keeps the value it was created with.
                if (length > 0) {
                    it.currentValue = toFloat()
                }
            }
        }
    }.toMutableList()

    /**
     * Posted so the parent's width and height are known; on Lollipop and above it sizes the
     * surface to the input bitmap fitted inside the parent.
     */
    private fun resizeImageParent() {
        binding.imageParent.post {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                bmtInput?.run {
                    val size =
                        this.getSizeFitParent(
                            binding.imageParent.width,
                            binding.imageParent.height
                        )
                    binding.imGLSurfaceView.run {
                        layoutParams.width = size.width
                        layoutParams.height = size.height
                    }
                }
            }
        }

    }


    @SuppressLint("ClickableViewAccessibility")
    override fun initListener() {
        super.initListener()
        binding.sbValue.setScrollingListener(object : DegreeSeekBar.ScrollingListener {
            override fun onScrollStart() {

            }

            override fun onScroll(currentDegrees: Int) {
                // Only the selected item changes; a scroll with nothing selected does nothing and
                // leaves onChanged unset.
                adjustments.firstOrNull { it.isSelected }?.run {
                    onChanged = true
                    (this as AdjustModel).updateCurrentValue(SEEK_BAR_LENGTH, currentDegrees)
                    binding.imGLSurfaceView.setFilterWithConfig(getAdjustmentConfig())
                    Log.d(TAG, AdjustmentsData.adjustConfig(adjustments))
                }
            }

            override fun onScrollEnd() {
            }
        })

        binding.ivClose.setOnClickListener {
            FirebaseAnalTool.getInstance(this).trackEvent("adjustment", "close")
            if (onChanged) {
                showDialogDiscard {
                    if (it) finish()
                }
            } else {
                finish()
            }
        }
        binding.ivApply.setOnClickListener {
            FirebaseAnalTool.getInstance(this).trackEvent("adjustment", "done")
            // A null result shows an error toast, but the activity finishes in both cases. The
            // pushed entry keeps the function id and config, so reopening this screen can restore
            // the values.
            viewModel.getResultBitmapEffect(binding.imGLSurfaceView) {
                if (it != null) {
                    viewModel.pushDataUndo(
                        StackEdit(
                            getFunctionId(),
                            bmtInput,
                            it,
                            getAdjustmentConfig()
                        )
                    )
                } else {
                    toast(getString(R.string.app_error))
                }
                finish()
            }
        }

        binding.ivCompare.setOnTouchListener { _, event ->
            FirebaseAnalTool.getInstance(this).trackEvent("adjustment", "compare")
            // Pressing clears the filter with an empty config to show the original, and releasing
            // re-applies the current config. Returning true on down keeps later events of the
            // gesture coming here.
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    binding.imGLSurfaceView.setFilterWithConfig("")
                    true
                }
                MotionEvent.ACTION_UP -> {
                    binding.imGLSurfaceView.setFilterWithConfig(getAdjustmentConfig())
                    false
                }
                else -> true

            }

        }
    }

    /**
     * Mirrors the close button: the discard dialog appears only after a value has changed.
     */
    override fun onBackPressed() {
        if (onChanged) {
            showDialogDiscard {
                if (it) super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }

    }

    /**
     * The cast means any ItemModel that is not an AdjustModel throws. The seek bar range and
     * position come from the item scaled to 100. Then only items with a matching code are marked
     * selected, and the whole list is redrawn.
     */
    internal fun adjustItemClick(itemModel: ItemModel) {
        val adjustModel = itemModel as AdjustModel
        FirebaseAnalTool.getInstance(this).trackEvent("adjustment", "select_" + itemModel.name)
        val value = adjustModel.getRange(SEEK_BAR_LENGTH)
        binding.sbValue.setDegreeRange(value.min, value.max)
        binding.sbValue.setCurrentDegrees(value.current)
        adjustments.forEach {
            it.isSelected = false
        }
        adjustments.firstOrNull {
            it.code == itemModel.code
        }?.isSelected = true
        adapter.notifyDataSetChanged()

    }

    /**
     * Joins every item's value into one filter config string, used for the preview, the compare
     * release and the saved undo entry.
     */
    protected open fun getAdjustmentConfig() = AdjustmentsData.adjustConfig(adjustments)

    override fun getViewBinding() = ActivityAdjustmentsBinding.inflate(LayoutInflater.from(this))
    override fun onResume() {
        super.onResume()
        binding.imGLSurfaceView.onResume()
    }

    /**
     * Tags undo entries; config restores values only from an entry carrying this same id.
     */
    protected open fun getFunctionId(): Int {
        return Config.EditId.Adjustments.value
    }

    override fun onPause() {
        super.onPause()
        binding.imGLSurfaceView.release()
        binding.imGLSurfaceView.onPause()
    }

    companion object {
        const val TAG = "Adjustment"
        /**
         * Scale handed to AdjustModel for converting between item values and seek bar degrees.
         */
        const val SEEK_BAR_LENGTH = 100
    }
}
