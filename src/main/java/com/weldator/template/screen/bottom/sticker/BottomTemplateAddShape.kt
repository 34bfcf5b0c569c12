/*
 * Shows a list of shape items and turns a tapped item into a DrawableSticker that is placed
 * through the view model. The click handler picks the drawable for the item's id, scales it to 400
 * by 400, and gives the sticker the selected sticker's id and colour when one is selected, so the
 * new shape takes the old one's place. It then posts the new sticker as the selection.
 */
package com.weldator.template.screen.bottom.sticker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.weldator.baseproject.extensions.resizeBitmapByCanvas
import com.weldator.template.R
import com.weldator.template.adapter.EditModelAdapter
import com.weldator.template.databinding.LayoutBottomTemplateAddShapeBinding
import com.weldator.template.screen.bottom.BaseBottomTemplate
import com.weldator.template.utils.Config
import com.weldator.template.widget.stickerView.DrawableSticker
import com.weldator.template.widget.stickerView.Sticker

class BottomTemplateAddShape(context: Context, attributeSet: AttributeSet) : BaseBottomTemplate(context, attributeSet) {
    private val binding = LayoutBottomTemplateAddShapeBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.layout_bottom_template_add_shape, this)
    )
    private lateinit var adapter: EditModelAdapter

    init {
        initViews()
        initListener()
    }

    private fun initViews() {
        // Items come from Config.addShapeFunction, and their ids are matched against Config.FuncId
        // in the click handler.
        adapter = EditModelAdapter(context, Config.addShapeFunction(context))
        binding.rcvShape.adapter = adapter
        binding.ivClose.setOnClickListener(this)
    }

    private fun initListener() {
        // The bitmap starts as the filled circle, so an id that matches no branch still produces a
        // circle. Without a selection, the sticker id is the current time cut to an Int, which
        // keeps only the low 32 bits.
        adapter.itemClickListener = {
            var bitmap: Bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.ic_shape_circle_fill)
            when (it.id) {
                Config.FuncId.ShapeCircle.id -> {
                    bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.ic_shape_circle_fill)
                }
                Config.FuncId.ShapeSquare.id -> {
                    bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.ic_shape_square_fill)
                }
                Config.FuncId.ShapeBlob.id -> {
                    bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.ic_shape_blob_fill)
                }
                Config.FuncId.ShapeStar.id -> {
                    bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.ic_shape_star_fill)
                }
                Config.FuncId.ShapeTriangle.id -> {
                    bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.ic_shape_triangle_fill)
                }
                Config.FuncId.ShapeMessage.id -> {
                    bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.ic_shape_message_fill)
                }
            }
            val bitmapResize = resizeBitmapByCanvas(bitmap, 400f, 400f)
            val sticker = DrawableSticker(context, bitmapResize)
            sticker.id = System.currentTimeMillis().toInt()
            sticker.setLocked(false)
            sticker.setType(Sticker.TYPE.SQUARE)
            templateViewModel.stickerSelected.value?.let { stickerSelected ->
                sticker.id = stickerSelected.id
                // A DrawableSticker selection passes on its colour, falling back to "#FFFFFF" when
                // it has none, and any other selection gets "#FFFFFF". With nothing selected,
                // setColor is not called.
                sticker.setColor(if (stickerSelected is DrawableSticker) stickerSelected.color ?: "#FFFFFF" else "#FFFFFF")
            }
            templateViewModel.replaceStickerCenterListener(sticker)
            templateViewModel.stickerSelected.postValue(sticker)
        }
    }

    /**
     * Close posts -1 to effectSelected, and other views go to the base handler.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_close -> {
                templateViewModel.effectSelected.postValue(-1)
            }
            else -> {
                super.onClick(view)
            }
        }
    }
}
