/*
 * Draws the editing-tool row, turning each EditModel into an icon with a title. Colors follow
 * EditModel.isSelected, and for some Config.FuncId ids they follow the adapter-wide textColor or
 * drawable. Callers set textColor and drawable on the adapter, and bindData reads them at bind
 * time, so rows show new values only once they are rebound. Taps pass the row's model to
 * itemClickListener; isSelected is read here but never changed.
 */
package com.weldator.template.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.weldator.baseproject.adapter.BaseRecyclerAdapter
import com.weldator.template.R
import com.weldator.template.databinding.ItemEditModelBinding
import com.weldator.template.utils.Config
import com.weldator.template.utils.EditModel

class EditModelAdapter(context: Context?, list: List<EditModel>?) :
    BaseRecyclerAdapter<EditModel, EditModelAdapter.ViewHolder>(context, list) {
    /**
     * Hex color that tints the icons of the TextColor and SquareColor tools; it must be parseable
     * by Color.parseColor.
     */
    var textColor: String = "#ffffff"
    /**
     * Image shown as the SquareReplace icon and as the background layer of ImageReplace and
     * ReplaceBackground rows.
     */
    var drawable: Drawable? = null

    var itemClickListener: ((EditModel) -> Unit)? = null

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = layoutInflater.inflate(R.layout.item_edit_model, parent, false)
        return ViewHolder(view)
    }



    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = ItemEditModelBinding.bind(itemView)
        fun bindData(editModel: EditModel) {
            binding.apply {
                // Drops any tint left over from the model this recycled holder showed before; one
                // of the two branches below then sets the new tint.
                ivIcon.clearColorFilter()
                tvFuncName.text = editModel.title
                tvFuncName.setTextColor(mContext.resources.getColor(
                    if (editModel.isSelected) R.color.color_FBB418 else R.color.white))
                ivIcon.setBackgroundResource(if (editModel.isSelected) R.drawable.bg_round_stroke_white_selected else R.drawable.bg_round_stroke_white)
                // The color tools preview the current textColor instead of the selected/white
                // color, so their icon tint does not change with selection.
                if(editModel.id == Config.FuncId.TextColor.id || editModel.id == Config.FuncId.SquareColor.id) {
                    ivIcon.setColorFilter(Color.parseColor(textColor), android.graphics.PorterDuff.Mode.SRC_IN)

                }else {
                    ivIcon.setColorFilter(
                        mContext.resources.getColor(
                            if (editModel.isSelected) R.color.color_FBB418 else R.color.white
                        ), android.graphics.PorterDuff.Mode.SRC_IN
                    )
                }
                // SquareReplace shows the shared drawable in place of its own icon; every other
                // tool loads editModel.icon.
                Glide.with(this@EditModelAdapter.mContext)
                    .load(if (editModel.id == Config.FuncId.SquareReplace.id) drawable else editModel.icon)
                    .into(ivIcon)

                // Only these two ids show the background layer. Every other row hides it, which
                // also resets recycled views.
                if(editModel.id == Config.FuncId.ImageReplace.id || editModel.id == Config.FuncId.ReplaceBackground.id) {
                    Glide.with(this@EditModelAdapter.mContext)
                        .load(drawable)
                        .into(ivBackground)
                    ivBackground.visibility = View.VISIBLE
                }
                else ivBackground.visibility = View.GONE

                if(editModel.id == Config.FuncId.SquareReplace.id) {
                    ivBackground.setColorFilter(Color.WHITE,
                        android.graphics.PorterDuff.Mode.SRC_IN)
                }else {
                    // Removes any white tint a recycled SquareReplace row may have left on the
                    // background layer.
                    ivBackground.clearColorFilter()
                }

                itemView.setOnClickListener {
                    itemClickListener?.invoke(editModel)
                }
            }
        }

    }

}
