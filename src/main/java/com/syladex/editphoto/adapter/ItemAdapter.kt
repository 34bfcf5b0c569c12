/*
 * Shows ItemModel entries as fixed-width cells with an icon, a title and a pro badge. The colour
 * and icon follow each item's own isSelected flag, which this adapter never writes. A click stores
 * the item in itemSelected and rebinds all rows, but itemSelected is not read during binding.
 * Clicks are ignored while itemClickListener is null.
 */
package com.syladex.editphoto.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.syladex.editphoto.R
import com.syladex.editphoto.databinding.ItemBottomBinding
import com.syladex.editphoto.model.ItemModel
import com.weldator.baseproject.adapter.BaseRecyclerAdapter

class ItemAdapter(
    context: Context, var items: MutableList<ItemModel>,
    var itemClickListener: ((ItemModel) -> Unit)? = null
) : BaseRecyclerAdapter<ItemModel, ItemAdapter.ViewHolder>(context, items) {
    var itemSelected: ItemModel? = null
    var context: Context = context
    /**
     * Replaced in init by the _60sdp dimension; a later change applies to cells on their next
     * bind.
     */
    var itemWidth = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_bottom, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(list[position])
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var binding: ItemBottomBinding = ItemBottomBinding.bind(itemView)
        fun bindData(item: ItemModel) {
            // Overwrites whatever width the inflated item layout declared, so every cell gets the
            // same width.
            itemView.layoutParams.width = itemWidth
            binding.tvTitle.setText(item.name)
            binding.tvTitle.setTextColor(
                if (item.isSelected) ContextCompat.getColor(
                    context,
                    R.color.color_icon_selected
                ) else ContextCompat.getColor(context, R.color.white)
            )
            binding.imIcon.setImageResource(if (item.isSelected) item.iconSelected else item.icon)
            // INVISIBLE rather than GONE keeps the badge's space reserved, so cells with and
            // without it lay out alike.
            binding.imPro.visibility = if (item.isPro) View.VISIBLE else View.INVISIBLE
            itemView.setOnClickListener {
                itemClickListener?.let {
                    itemSelected = item
                    notifyDataSetChanged()
                    it.invoke(item)
                }
            }
        }
    }

    /**
     * Runs after the property initializers above, so the 0 default is replaced before any row is
     * bound.
     */
    init {
        itemWidth = context.resources.getDimensionPixelOffset(R.dimen._60sdp)
    }
}
