/*
 * Hosts a control panel and four sticker editing panels (text, image, background, square), and
 * switches which one is visible based on the selected sticker. The panels come from a view binding
 * inflated into this view, and the init block wires listeners after that binding exists. Actions
 * raised by the four editing panels are relayed up through this parent's own callbacks, so one
 * listener on the parent hears them all. On selection, the parent collapses the control panel,
 * swaps visibility and then hands the sticker to the matching panel.
 */
package com.weldator.template.screen.bottom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.weldator.template.databinding.LayoutBottomTemplateStickerParentBinding
import com.weldator.template.screen.bottom.sticker.BottomTemplateBackground
import com.weldator.template.screen.bottom.sticker.BottomTemplateControl
import com.weldator.template.screen.bottom.sticker.BottomTemplateImage
import com.weldator.template.screen.bottom.sticker.BottomTemplateSquare
import com.weldator.template.screen.bottom.sticker.BottomTemplateText
import com.weldator.template.widget.stickerView.Sticker

class BottomTemplateStickerParent constructor(context: Context, attrs: AttributeSet?) :
    BaseBottomTemplate(context, attrs) {

    /**
     * Inflated with attachToParent set to true, so the layout's panels become children of this
     * view. It must be declared before the init block, because property initializers and init
     * blocks run in source order.
     */
    private val binding =
        LayoutBottomTemplateStickerParentBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Lazy, so the binding is read on first access. The init block reaches this first through
     * initListener, and by then the binding is already assigned.
     */
    val bottomControlTemplate: BottomTemplateControl by lazy {
        binding.bottomControlTemplate
    }

    val bottomTemplateText: BottomTemplateText by lazy {
        binding.bottomTemplateText
    }

    val bottomTemplateImage: BottomTemplateImage by lazy {
        binding.bottomTemplateImage
    }

    val bottomTemplateBackground: BottomTemplateBackground by lazy {
        binding.bottomTemplateBackground
    }

    val bottomTemplateSquare: BottomTemplateSquare by lazy {
        binding.bottomTemplateSquare
    }

    /**
     * This has to stay below the binding declaration. If it ran earlier, the lazy getters would
     * read a binding that has not been assigned yet.
     */
    init {
        initView()
        initListener()
    }

    private fun initView() {

    }

    /**
     * Only the four editing panels are wired. The control panel's callbacks are not forwarded
     * here.
     */
    private fun initListener() {
        initChildListener(bottomTemplateImage)
        initChildListener(bottomTemplateText)
        initChildListener(bottomTemplateBackground)
        initChildListener(bottomTemplateSquare)
    }

    // Forwards the child panel's actions to this parent's callbacks
    private fun initChildListener(viewChild: BaseBottomTemplate) {
        // Inside run, bare names assign the child's callbacks, while this@ refers to the parent's.
        // Flip and duplicate drop the child's argument and send Unit; remove, up and down pass it
        // through. The safe calls mean nothing happens until the parent's callbacks are set.
        viewChild.run {
            removeSticker = {
                this@BottomTemplateStickerParent.removeSticker?.invoke(it)
            }

            flipVertically = {
                this@BottomTemplateStickerParent.flipVertically?.invoke(Unit)
            }

            flipHorizontally = {
                this@BottomTemplateStickerParent.flipHorizontally?.invoke(Unit)
            }

            duplicateLayer = {
                this@BottomTemplateStickerParent.duplicateLayer?.invoke(Unit)
            }

            upLayer = {
                this@BottomTemplateStickerParent.upLayer?.invoke(it)
            }

            downLayer = {
                this@BottomTemplateStickerParent.downLayer?.invoke(it)
            }
        }
    }

    override fun stickerSelected(sticker: Sticker?) {
        super.stickerSelected(sticker)
        bottomControlTemplate.collapseView()
        // With no sticker, the control panel returns and the editing panels hide. View.isShown
        // also checks ancestors, so if this view is hidden, the swap runs again.
        if (sticker == null) {
            if (!bottomControlTemplate.isShown) {
                bottomControlTemplate.showView()
                bottomTemplateText.hideView()
                bottomTemplateImage.hideView()
                bottomTemplateBackground.hideView()
                bottomTemplateSquare.hideView()
            }
        } else {
            // IMAGE, STICKER and OBJECT all share the image panel. Any other type changes no
            // visibility, and only the control panel collapses.
            when (sticker.type) {
                Sticker.TYPE.TEXT -> {
                    if (!bottomTemplateText.isShown) {
                        bottomTemplateText.showView()
                        bottomTemplateImage.hideView()
                        bottomTemplateBackground.hideView()
                        bottomControlTemplate.hideView()
                        bottomTemplateSquare.hideView()
                    }
                    // This is called even when the panel is already visible, so selecting a second
                    // text sticker still refreshes the panel.
                    bottomTemplateText.stickerSelected(sticker)
                }
                Sticker.TYPE.IMAGE, Sticker.TYPE.STICKER, Sticker.TYPE.OBJECT -> {
                    if (!bottomTemplateImage.isShown) {
                        bottomTemplateImage.showView()
                        bottomTemplateText.hideView()
                        bottomTemplateBackground.hideView()
                        bottomControlTemplate.hideView()
                        bottomTemplateSquare.hideView()
                    }
                    bottomTemplateImage.stickerSelected(sticker)
                }
                Sticker.TYPE.BACKGROUND -> {
                    if (!bottomTemplateBackground.isShown) {
                        bottomTemplateBackground.showView()
                        bottomTemplateText.hideView()
                        bottomTemplateImage.hideView()
                        bottomControlTemplate.hideView()
                        bottomTemplateSquare.hideView()
                    }
                    bottomTemplateBackground.stickerSelected(sticker)
                }
                Sticker.TYPE.SQUARE -> {
                    if (!bottomTemplateSquare.isShown) {
                        bottomTemplateSquare.showView()
                        bottomTemplateText.hideView()
                        bottomTemplateImage.hideView()
                        bottomControlTemplate.hideView()
                        bottomTemplateBackground.hideView()
                    }
                    bottomTemplateSquare.stickerSelected(sticker)
                }
                else -> Unit
            }
        }
    }
}
