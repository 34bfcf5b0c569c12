/*
 * Shows a list of drawables, setting each one directly as the image of its row, and reports the
 * tapped drawable to itemClickListener.
 */
package com.weldator.template.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.weldator.baseproject.adapter.BaseRecyclerAdapter
import com.weldator.template.databinding.ItemColorGradientBinding

class ItemTemplateGradientAdapter(
    context: Context,
    list: MutableList<Drawable>,
    itemClickListener: (drawable: Drawable) -> Unit
) : BaseRecyclerAdapter<Drawable, ItemTemplateGradientAdapter.ViewHolder>(context, list) {

    /**
     * Kept as a var so callers can swap the handler after construction, and rows read it only when
     * clicked, so a swap also affects rows already bound.
     */
    var itemClickListener: (drawable: Drawable) -> Unit
    init {
        this.itemClickListener = itemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemColorGradientBinding.inflate(layoutInflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(list[position])
    }

    inner class ViewHolder(var binding: ItemColorGradientBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindData(item: Drawable) {
            binding.apply {
                ivColor.setImageDrawable(item)
                // The click handler is set again on every bind, so a recycled row always reports
                // the item it currently shows.
                root.setOnClickListener {
                    itemClickListener.invoke(item)
                }
            }
        }
    }

}
