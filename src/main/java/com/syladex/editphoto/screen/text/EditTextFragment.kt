/*
 * Shows a dialog that edits a TextModel handed in through its builder. initView copies the model's
 * content, font, text color and background into the edit field and builds the font and color
 * pickers. Each later change is written straight back into that same model object. Two color
 * adapters share one RecyclerView and are swapped by the style and background buttons, and the
 * font list is shown only with text colors. Done passes the model and the isCreate flag to the
 * builder's callback, then dismisses.
 */
package com.syladex.editphoto.screen.text

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.Layout
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View

import com.syladex.editphoto.R
import com.syladex.editphoto.adapter.ItemFontAdapter
import com.syladex.editphoto.adapter.ItemHexColorAdapter
import com.syladex.editphoto.databinding.FragmentEditTextBinding
import com.syladex.editphoto.model.TextModel
import com.weldator.baseproject.dialog.BaseDialog
import com.weldator.baseproject.dialog.BuilderDialog
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel

/**
 * Built by ExtendBuilder.build, which passes itself in so the dialog reads model, isCreate and
 * updateTextListener from it.
 */
class EditTextFragment(context: Context, builder: ExtendBuilder) :
    BaseDialog<FragmentEditTextBinding, EditTextFragment.ExtendBuilder>(context, builder) {

    override fun getViewBinding(): FragmentEditTextBinding {
        return FragmentEditTextBinding.inflate(LayoutInflater.from(context))
    }

    /**
     * Set only inside initView when a model is present; both color adapters are kept so the
     * buttons can swap them on rcvColor without rebuilding them.
     */
    private lateinit var colorAdapter: ItemHexColorAdapter
    private lateinit var backgroundAdapter: ItemHexColorAdapter
    private lateinit var fontAdapter: ItemFontAdapter
    /**
     * Starts at center and is not read from the model, so the alignment cycle begins from center
     * each time the dialog opens.
     */
    private var textAlign: Layout.Alignment = Layout.Alignment.ALIGN_CENTER

    override fun initView() {
        super.initView()
        // All setup depends on the builder's model; without one the field is left empty and no
        // adapters are attached.
        builder.model?.let { model ->
            binding.edtContent.setText(model.content)
            // A font that cannot be loaded from assets/fonts is ignored, and the field keeps its
            // current typeface.
            try {
                binding.edtContent.typeface =
                    Typeface.createFromAsset(context?.assets, "fonts/" + model.font)
            } catch (_: Exception) {
            }
            binding.edtContent.setTextColor(Color.parseColor(model.textColor))
            // The background is a rounded shape from background(), not a flat color.
            binding.edtContent.setBackgroundDrawable(background(model.backgroundColor))

            colorAdapter =
                ItemHexColorAdapter(context, AddTextData.textColors, this::itemTextColorSelected)
            // colorSelected marks which swatch each adapter shows as chosen; the text color
            // adapter goes on rcvColor first, and the background adapter waits for its button.
            colorAdapter.colorSelected = model.textColor
            backgroundAdapter =
                ItemHexColorAdapter(context, AddTextData.backgroundColors, this::itemBackgroundColorSelected)
            backgroundAdapter.colorSelected = model.backgroundColor
            binding.rcvColor.adapter = colorAdapter

            fontAdapter = ItemFontAdapter(context, AddTextData.fonts, this::itemFontSelected)
            fontAdapter.fontSelected = model.font
            binding.rcvFont.adapter = fontAdapter
            // Scrolls so that the model's current font is in view in the list.
            binding.rcvFont.scrollToPosition(
                fontAdapter.list.indexOf(
                    fontAdapter.fontSelected
                )
            )
        }
    }

    override fun initListener() {
        binding.ivTextAlign.setOnClickListener {
            updateTextAlign(it)
        }
        binding.edtContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Each change overwrites model.content with the whole current text, so the model
                // stays in step with the field before Done is pressed.
                builder.model?.content = s.toString()
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        binding.btnDone.setOnClickListener {
            // Hands over the same model object the listeners have been changing; isCreate is
            // passed through unchanged and is null if setIsCreate was never called.
            builder.updateTextListener?.invoke(builder.model, builder.isCreate)
            dismiss()
        }
        binding.ivTextStyle.setOnClickListener {
            // Puts text colors back on the shared list and shows the font picker, which applies
            // only to text style.
            binding.rcvColor.adapter = colorAdapter
            binding.rcvFont.visibility = View.VISIBLE
        }
        binding.ivTextBackground.setOnClickListener {
            // Shows background colors and hides the font picker.
            binding.rcvColor.adapter = backgroundAdapter
            binding.rcvFont.visibility = View.GONE
        }
    }

    /**
     * Font adapter callback: moves the highlight, stores the font name in the model and loads
     * assets/fonts/<font> as the field's typeface.
     */
    private fun itemFontSelected(font: String) {
        fontAdapter.fontSelected = font
        // Rebinds every row so the previously highlighted item loses its mark.
        fontAdapter.notifyDataSetChanged()
        builder.model?.font = font
        binding.edtContent.typeface =
            Typeface.createFromAsset(context?.assets, "fonts/" + font)
    }

    /**
     * Text color callback: highlights the swatch, stores the hex code in the model and recolors
     * the text.
     */
    private fun itemTextColorSelected(colorHexCode: String) {
        colorAdapter.colorSelected = colorHexCode
        colorAdapter.notifyDataSetChanged()
        builder.model?.textColor = colorHexCode
        binding.edtContent.setTextColor(Color.parseColor(colorHexCode))
    }

    /**
     * Background callback: same steps, but the field gets a new rounded drawable in the chosen
     * color.
     */
    private fun itemBackgroundColorSelected(colorHexCode: String) {
        backgroundAdapter.colorSelected = colorHexCode
        backgroundAdapter.notifyDataSetChanged()
        builder.model?.backgroundColor = colorHexCode
        binding.edtContent.setBackgroundDrawable(background(colorHexCode))
    }

    /**
     * Cycles center to start to end to center, changing the icon and gravity together. For
     * example, three presses from center return to center. The new alignment is then stored in the
     * model. The else branch covers other Layout.Alignment values, which this field never holds.
     */
    private fun updateTextAlign(v: View) {
        when (textAlign) {
            Layout.Alignment.ALIGN_CENTER -> {
                textAlign = Layout.Alignment.ALIGN_NORMAL
                binding.ivTextAlign.setImageResource(R.drawable.ic_text_align_left)
                binding.edtContent.gravity = Gravity.START
            }

            Layout.Alignment.ALIGN_NORMAL -> {
                textAlign = Layout.Alignment.ALIGN_OPPOSITE
                binding.ivTextAlign.setImageResource(R.drawable.ic_text_align_right)
                binding.edtContent.gravity = Gravity.END
            }

            Layout.Alignment.ALIGN_OPPOSITE -> {
                textAlign = Layout.Alignment.ALIGN_CENTER
                binding.ivTextAlign.setImageResource(R.drawable.ic_text_align_center)
                binding.edtContent.gravity = Gravity.CENTER
            }

            else -> {}
        }
        builder.model?.setTextAlignment(textAlign)
    }

    /**
     * Builds a new MaterialShapeDrawable on each call, with all corners rounded by the _10sdp
     * dimension and filled with the parsed hex color.
     */
    private fun background(colorHex: String): Drawable {
        val cornerRadius = context.resources.getDimension(R.dimen._10sdp)
        val shapeAppearanceModel = ShapeAppearanceModel()
            .toBuilder()
            .setAllCorners(CornerFamily.ROUNDED, cornerRadius)
            .build()
        val backgroundDrawable = MaterialShapeDrawable(shapeAppearanceModel)
        backgroundDrawable.fillColor = ColorStateList.valueOf(Color.parseColor(colorHex))
        return backgroundDrawable
    }

    /**
     * Holds what the dialog reads; each field defaults to null, and each setter returns the
     * builder so calls can be chained before build.
     */
    class ExtendBuilder(context: Context) : BuilderDialog(context) {
        var model: TextModel? = null
        var updateTextListener: ((model: TextModel?, isCreate: Boolean?) -> Unit)? = null
        var isCreate: Boolean? = null

        fun setModel(model: TextModel): ExtendBuilder {
            this.model = model
            return this
        }

        fun setIsCreate(isCreate: Boolean): ExtendBuilder {
            this.isCreate = isCreate
            return this
        }

        fun setUpdateTextListener(updateTextListener: (model: TextModel?, isCreate: Boolean?) -> Unit): ExtendBuilder {
            this.updateTextListener = updateTextListener
            return this
        }

        override fun build(): BaseDialog<*, *> {
            return EditTextFragment(context, this)
        }
    }
}
