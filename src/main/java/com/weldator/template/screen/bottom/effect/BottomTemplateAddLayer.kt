/*
 * Bottom panel view that inflates its own layout and lists the add-layer actions from
 * Config.funcAddLayer. A tap on an action is routed by its id. Add image asks the hosting
 * BaseTemplateActivity to pick a sticker. Add background switches the effect to ReplaceBackground,
 * and add text builds a centred TextSticker and selects it. Any other id is published as the
 * selected effect. The close button posts -1 as the effect, and every other click is left to
 * BaseBottomTemplate.
 */
package com.weldator.template.screen.bottom.effect

import android.content.Context
import android.text.Layout
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.weldator.template.BaseTemplateActivity
import com.weldator.template.R
import com.weldator.template.adapter.EditModelAdapter
import com.weldator.template.databinding.LayoutBottomTemplateAddLayerBinding
import com.weldator.template.screen.bottom.BaseBottomTemplate
import com.weldator.template.utils.Config
import com.weldator.template.widget.stickerView.ConfigValueText
import com.weldator.template.widget.stickerView.Sticker
import com.weldator.template.widget.stickerView.TextSticker

class BottomTemplateAddLayer(
    context: Context,
    attrs: AttributeSet?
) : BaseBottomTemplate(context, attrs), View.OnClickListener {
    /**
     * Inflating with this as the root attaches the layout as children of this view, and bind wraps
     * the result.
     */
    private val binding: LayoutBottomTemplateAddLayerBinding =
        LayoutBottomTemplateAddLayerBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.layout_bottom_template_add_layer, this)
        )
    private lateinit var editModelAdapter: EditModelAdapter

    /**
     * initView must run before initListener, because initListener reads the lateinit
     * editModelAdapter and would throw if it were still unset.
     */
    init {
        initView()
        initListener()
    }

    private fun initView() {
        editModelAdapter = EditModelAdapter(context,Config.funcAddLayer(context))
        binding.rcvAddLayer.adapter = editModelAdapter
    }

    private fun initListener() {
        binding.ivClose.setOnClickListener(this)

        editModelAdapter.itemClickListener = {
            when (it.id) {
                // If the context is not a BaseTemplateActivity, for example a wrapping Context,
                // the safe cast yields null and the tap does nothing.
                Config.FuncId.AddImage.id -> {
                    (context as? BaseTemplateActivity<*>)?.selectSticker(BaseTemplateActivity.REQUEST_CODE_ADD_IMAGE)
                }

                Config.FuncId.AddBackground.id -> {
                    // Unlike the postValue calls, assigning value updates observers at once and
                    // must run on the main thread.
                    templateViewModel.effectSelected.value = Config.FuncId.ReplaceBackground.id
                }

                Config.FuncId.AddText.id -> {
                    val text = TextSticker(
                        context,
                        ConfigValueText(
                            context.getString(R.string.add_text),
                            context.resources.getDimensionPixelSize(R.dimen._200sdp),
                            context.resources.getDimensionPixelSize(R.dimen._50sdp)
                        )
                    )

                    text.setText(context.getString(R.string.add_text))
                    // toInt keeps only the low 32 bits of the millisecond clock, so two texts
                    // created within the same millisecond get the same id.
                    text.setId(System.currentTimeMillis().toInt())
                    text.setType(Sticker.TYPE.TEXT)
                    text.setTextAlign(Layout.Alignment.ALIGN_CENTER)
                    text.setTextColor(context.resources.getColor(R.color.color_FBB418))
                    text.setFont("jost_medium.ttf")
                    // The sticker returned by resizeText, not text itself, is the one handed to
                    // the view model.
                    val sticker = text.resizeText()

                    // The sticker is first passed to replaceStickerCenterListener and is only then
                    // posted as the selected sticker.
                    templateViewModel.replaceStickerCenterListener(sticker)
                    templateViewModel.stickerSelected.postValue(sticker)
                }

                else -> {
                    templateViewModel.effectSelected.postValue(it.id)
                }
            }
        }
    }

    /**
     * Adds nothing to the base behaviour.
     */
    override fun stickerSelected(sticker: Sticker?) {
        super.stickerSelected(sticker)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_close -> {
                templateViewModel.effectSelected.postValue(-1)
            }

            else -> {
                // Clicks on any other view are handled by BaseBottomTemplate.
                super.onClick(v)
            }
        }
    }
}
