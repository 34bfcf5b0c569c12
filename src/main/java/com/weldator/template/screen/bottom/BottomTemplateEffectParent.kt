/*
 * Routes a function id to one of the effect panels inflated inside this bottom bar: it shows that
 * panel, hides the rest, and then shows or hides the bar itself. showHideEffect is the entry
 * point. For some ids it first updates the selected sticker through templateViewModel. It then
 * calls visibilityView, which hands stickerSelect to the chosen panel and switches panel
 * visibility by view id. An id the when does not know hides the soft keyboard and the whole bar.
 */
package com.weldator.template.screen.bottom

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.weldator.baseproject.utils.KeyboardUtils
import com.weldator.template.databinding.LayoutBottomTemplateEffectParentBinding
import com.weldator.template.screen.bottom.effect.BottomTemplateAddLayer
import com.weldator.template.screen.bottom.effect.BottomTemplateAdjust
import com.weldator.template.screen.bottom.effect.BottomTemplateBlur
import com.weldator.template.screen.bottom.effect.BottomTemplateBorder
import com.weldator.template.screen.bottom.effect.BottomTemplateColor
import com.weldator.template.screen.bottom.effect.BottomTemplateCorners
import com.weldator.template.screen.bottom.effect.BottomTemplateEditText
import com.weldator.template.screen.bottom.effect.BottomTemplateFilter
import com.weldator.template.screen.bottom.effect.BottomTemplateFont
import com.weldator.template.screen.bottom.effect.BottomTemplateOpacity
import com.weldator.template.screen.bottom.effect.BottomTemplateRefection
import com.weldator.template.screen.bottom.effect.BottomTemplateResize
import com.weldator.template.screen.bottom.effect.BottomTemplateShadow
import com.weldator.template.screen.bottom.sticker.BottomTemplateAddShape
import com.weldator.template.utils.Config
import com.weldator.template.widget.stickerView.TextSticker

class BottomTemplateEffectParent(context: Context, attrs: AttributeSet?) :
    BaseBottomTemplate(context, attrs) {
    /**
     * Inflated with attachToRoot true, so every panel in the layout becomes a child of this view.
     * It is declared above the lazy list and the init block, so it is set before either of them
     * reads it.
     */
    private val binding: LayoutBottomTemplateEffectParentBinding =
        LayoutBottomTemplateEffectParentBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Holds the 14 panels that visibilityView toggles; a panel left out of this list would never
     * be hidden when another is chosen. The list is built on the first visibilityView call.
     */
    private val lstViewEffect: MutableList<BaseBottomTemplate> by lazy {
        mutableListOf(
            binding.bottomTemplateShadow,
            binding.bottomTemplateOpacity,
            binding.bottomTemplateRefection,
            binding.bottomTemplateColor,
            binding.bottomTemplateFont,
            binding.bottomTemplateEditText,
            binding.bottomTemplateBlur,
            binding.bottomTemplateFilter,
            binding.bottomTemplateAdjust,
            binding.bottomTemplateBorder,
            binding.bottomTemplateAddLayer,
            binding.bottomTemplateAddShape,
            binding.bottomTemplateResize,
            binding.bottomTemplateCorners
        )
    }

    init {
        initView()
        initListener()
    }

    fun showHideEffect(idEffect: Int) {
        // The when yields true for each known id and false otherwise, which picks showView or
        // hideView below. For example, Opacity.id gives true, so the bar is shown with only the
        // opacity panel visible.
        if (
            when (idEffect) {
                Config.FuncId.Shadow.id -> {
                    // With no sticker selected this block is skipped, but the shadow panel still
                    // opens. The flag, and for a TextSticker the default shadow layer, are set
                    // only the first time; later opens keep the sticker's current shadow values.
                    templateViewModel.stickerSelected.value?.apply {
                        if (!isHasShadow) {
                            isHasShadow = true
                            if (this is TextSticker) {
                                setShadowLayer(
                                    BottomTemplateShadow.shadowDxDefault,
                                    BottomTemplateShadow.shadowDyDefault,
                                    BottomTemplateShadow.shadowColor
                                )
                            }
                        }
                        // Runs on every shadow open, even when the flag was already set. The
                        // reflection branch below differs: it replaces the sticker only when it
                        // newly turns reflection on.
                        templateViewModel.replaceSticker(this)
                    }
                    visibilityView(binding.bottomTemplateShadow)
                    true
                }
                Config.FuncId.Opacity.id -> {
                    visibilityView(binding.bottomTemplateOpacity)
                    true
                }
                Config.FuncId.Reflection.id -> {
                    templateViewModel.stickerSelected.value?.apply {
                        if (!isHasReflection) {
                            isHasReflection = true
                            templateViewModel.replaceSticker(this)
                        }
                    }
                    visibilityView(binding.bottomTemplateRefection)
                    true
                }
                // Text color and square color share one panel, just as AddShape and SquareReplace
                // share the shape panel further down.
                Config.FuncId.TextColor.id,
                Config.FuncId.SquareColor.id -> {
                    visibilityView(binding.bottomTemplateColor)
                    true
                }
                Config.FuncId.Font.id -> {
                    visibilityView(binding.bottomTemplateFont)
                    true
                }
                Config.FuncId.EditText.id -> {
                    // The context must be an Activity, or this cast throws. The keyboard is
                    // requested before the edit panel is made visible and its field is focused.
                    KeyboardUtils.showSoftKeyboard(context as Activity)
                    visibilityView(binding.bottomTemplateEditText)
                    binding.bottomTemplateEditText.focusEditText()
                    true
                }
                Config.FuncId.Blur.id -> {
                    visibilityView(binding.bottomTemplateBlur)
                    true
                }
                Config.FuncId.Filter.id -> {
                    visibilityView(binding.bottomTemplateFilter)
                    true
                }
                Config.FuncId.Adjust.id -> {
                    visibilityView(binding.bottomTemplateAdjust)
                    true
                }
                Config.FuncId.Border.id -> {
                    visibilityView(binding.bottomTemplateBorder)
                    true
                }
                Config.FuncId.AddLayer.id -> {
                    visibilityView(binding.bottomTemplateAddLayer)
                    true
                }
                Config.FuncId.AddShape.id,
                Config.FuncId.SquareReplace.id -> {
                    visibilityView(binding.bottomTemplateAddShape)
                    true
                }
                Config.FuncId.TextResize.id -> {
                    visibilityView(binding.bottomTemplateResize)
                    true
                }
                Config.FuncId.Corners.id -> {
                    visibilityView(binding.bottomTemplateCorners)
                    true
                }
                else -> {
                    // Any other id hides the keyboard here, and through the false result also
                    // hides the whole bar.
                    KeyboardUtils.hideSoftKeyboard(context as Activity)
                    false
                }
            }
        ) {
            showView()
        } else {
            hideView()
        }
    }

    private fun visibilityView(view: BaseBottomTemplate) {
        // The chosen panel receives stickerSelect before it becomes visible.
        view.stickerSelected(stickerSelect)
        lstViewEffect.forEach {
            // Matching is by view id. For the blur panel, blur becomes VISIBLE and the other 13
            // become GONE; a view whose id matches no list entry would leave all 14 GONE.
            it.visibility = if (it.id == view.id) VISIBLE else GONE
        }
    }

    private fun initView() {

    }

    private fun initListener() {

    }
}
