/*
 * Base view for bottom action bars that act on the sticker currently selected in the template
 * editor. It observes the view model's selected-sticker LiveData, keeps that sticker in
 * stickerSelect, and updates the duplicate and lock buttons to match it. A subclass must pass its
 * inflated binding to initBottomListener before the buttons route clicks to onClick. A click
 * either toggles the lock through the view model or calls one of the assignable callback lambdas.
 * Lock and delete then clear the selection by posting null.
 */
package com.weldator.template.screen.bottom

import android.content.Context
import android.os.SystemClock
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.weldator.baseproject.extensions.lifecycleOwner
import com.weldator.baseproject.utils.ViewUtils
import com.weldator.template.R
import com.weldator.template.databinding.LayoutBottomBaseFunctionStickerBinding
import com.weldator.template.screen.TemplateActivity
import com.weldator.template.widget.stickerView.Sticker
import com.weldator.template.widget.stickerView.TextSticker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Base class for all view based bottom layout for items selected
 */
abstract class BaseBottomTemplate(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(
    context, attrs
), View.OnClickListener, TemplateActivity.TemplateViewModelAccessor by TemplateActivity.TemplateViewModelInjector(
    context
) {
    var bottomFunctionBinding: LayoutBottomBaseFunctionStickerBinding? = null
    var stickerSelect: Sticker? = null

    /**
     * Each callback stays null until it is assigned from outside, and a click whose callback is
     * unset does nothing.
     */
    var removeSticker: ((sticker: Sticker) -> Unit)? = null
    var flipHorizontally: ((Unit) -> Unit)? = null
    var flipVertically: ((Unit) -> Unit)? = null
    var duplicateLayer: ((Unit) -> Unit)? = null
    var upLayer: ((sticker: Sticker) -> Unit)? = null
    var downLayer: ((sticker: Sticker) -> Unit)? = null
    var allowUpdateInView = false

    init {
        // Tied to the activity, so selection changes reach this bar even while it is hidden, and
        // the observer goes with the activity when it is destroyed.
        templateViewModel.stickerSelected.observe(activity) {
            stickerSelected(it)
        }
    }

    private var lastClickTime: Long = 0
    /**
     * Returns true when called within 1000 ms of the last accepted call. Only accepted calls move
     * lastClickTime, so rapid taps don't extend the window. For example, if a call is accepted at
     * 5000, a call at 5800 returns true, and a call at 6100 returns false and resets the time to
     * 6100.
     */
    open fun aVoidDoubleClick(): Boolean {
        val currentTime = SystemClock.elapsedRealtime()
        if (currentTime - lastClickTime < 1000) {
            return true
        }
        lastClickTime = SystemClock.elapsedRealtime()
        return false
    }

    /**
     * handle logic for bottom layout
     * duplicate layer
     * delete layer
     * flip layer horizontally
     * flip layer vertically
     * change layer
     */
    fun initBottomListener(bottomFunctionBinding: LayoutBottomBaseFunctionStickerBinding) {
        // Kept so that stickerSelected can update the buttons. Until this runs, those updates are
        // skipped by the null-safe calls.
        this.bottomFunctionBinding = bottomFunctionBinding
        bottomFunctionBinding.ivLock.setOnClickListener(this)
        bottomFunctionBinding.ivDuplicate.setOnClickListener(this)
        bottomFunctionBinding.ivUpLayer.setOnClickListener(this)
        bottomFunctionBinding.ivDownLayer.setOnClickListener(this)
        bottomFunctionBinding.ivFlipVertical.setOnClickListener(this)
        bottomFunctionBinding.ivFlipHorizontal.setOnClickListener(this)
        bottomFunctionBinding.ivDelete.setOnClickListener(this)
    }

    open fun toast(content: String?) {
        // Shown on the main dispatcher through the context's lifecycle owner. If the context has
        // none, no toast appears. Null or empty content is also ignored.
        context.lifecycleOwner()?.lifecycleScope?.launch(Dispatchers.Main) {
            if (!TextUtils.isEmpty(content)) {
                Toast.makeText(context, content, Toast.LENGTH_SHORT).show()
            }
        }
    }

    fun showView() {
        ViewUtils.showView(false, this, duration = 300)
    }

    fun hideView() {
        ViewUtils.hideView(false, this, duration = 300)
    }

    open fun stickerSelected(sticker: Sticker?) {
        stickerSelect = sticker
        // Text stickers can't be duplicated
        if (sticker is TextSticker) {
            bottomFunctionBinding?.ivDuplicate?.visibility = View.GONE
        } else {
            bottomFunctionBinding?.ivDuplicate?.visibility = View.VISIBLE
        }
        // A null selection leaves the lock tint unchanged. The duplicate button still becomes
        // visible, because null is not a TextSticker.
        if (sticker != null) {
            bottomFunctionBinding?.ivLock?.setColorFilter(
                resources.getColor(if (sticker.isLocked) R.color.color_FBB418 else R.color.color_9D9D9D)
            )
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_lock -> {
                stickerSelect?.apply {
                    // The toggled sticker is written back with replaceSticker before the selection
                    // is cleared. postValue delivers later, so stickerSelect keeps this sticker
                    // until the observer runs.
                    isLocked = !isLocked
                    templateViewModel.replaceSticker(this)
                    templateViewModel.stickerSelected.postValue(null)
                }
            }

            R.id.iv_duplicate -> {
                // The duplicate and flip callbacks receive Unit rather than the sticker, so they
                // fire even when stickerSelect is null.
                duplicateLayer?.invoke(Unit)
            }

            R.id.iv_up_layer -> {
                stickerSelect?.apply {
                    upLayer?.invoke(this)
                }
            }

            R.id.iv_down_layer -> {
                stickerSelect?.apply {
                    downLayer?.invoke(this)
                }
            }

            R.id.iv_flip_horizontal -> {
                flipHorizontally?.invoke(Unit)
            }

            R.id.iv_flip_vertical -> {
                flipVertically?.invoke(Unit)
            }

            R.id.iv_delete -> {
                stickerSelect?.apply {
                    // The sticker is handed to removeSticker first, then the selection is cleared
                    // so the bar no longer refers to it.
                    removeSticker?.invoke(this)
                    templateViewModel.stickerSelected.postValue(null)
                }
            }
        }
    }
}
