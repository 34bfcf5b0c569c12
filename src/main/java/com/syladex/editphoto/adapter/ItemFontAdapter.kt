/*
 * Lists font file names, each drawn in its own typeface from the assets fonts folder, and marks
 * the row equal to fontSelected as selected with black text instead of white. A tap only passes
 * the name to itemSelectedListener, and the adapter never changes fontSelected itself, so the
 * owner must set it and refresh the list for the highlight to move.
 */
package com.syladex.editphoto.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.syladex.editphoto.R
import com.syladex.editphoto.databinding.ItemFontBinding
import com.weldator.baseproject.adapter.BaseRecyclerAdapter

class ItemFontAdapter(context: Context, items: MutableList<String>, itemSelectedListener: (String) -> Unit) :
    BaseRecyclerAdapter<String, ItemFontAdapter.ViewHolder>(context, items) {

    var itemSelectedListener: (String) -> Unit = itemSelectedListener
    var fontSelected = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemFontBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(list[position])
    }

    inner class ViewHolder(var binding: ItemFontBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindData(font: String) {
            // A new Typeface is built from assets on every bind, and a name with no matching file
            // under fonts/ makes this call throw.
            binding.tvFont.typeface = Typeface.createFromAsset(mContext.assets, "fonts/$font")
            binding.root.isSelected = fontSelected == font
            binding.tvFont.setTextColor(
                if (fontSelected == font) {
                    mContext.resources.getColor(R.color.black)
                } else {
                    mContext.resources.getColor(R.color.white)
                }
            )
            binding.root.setOnClickListener {
                itemSelectedListener.invoke(font)
            }
        }

    }
}
