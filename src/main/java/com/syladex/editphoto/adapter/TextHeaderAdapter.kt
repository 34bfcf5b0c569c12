/*
 * Shows a row of category headers in a RecyclerView, drawing an underline under each header whose
 * isSelected flag is set. A tap only passes the header to itemSelectedListener; this adapter never
 * changes isSelected itself, so the caller has to update the flags and refresh the list for the
 * underline to move.
 */
package com.syladex.editphoto.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syladex.editphoto.R
import com.syladex.editphoto.databinding.ItemTextHeaderBinding
import com.syladex.editphoto.model.TextHeaderModel
import com.weldator.baseproject.adapter.BaseRecyclerAdapter

class TextHeaderAdapter(
    var context: Context,
    var items: List<TextHeaderModel>,
    var itemSelectedListener: (item: TextHeaderModel) -> Unit
) :
    BaseRecyclerAdapter<TextHeaderModel, TextHeaderAdapter.ViewHolder>(context, items) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemTextHeaderBinding.bind(
            layoutInflater.inflate(
                R.layout.item_text_header,
                parent, false
            )
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(list[position])
    }

    inner class ViewHolder(var binding: ItemTextHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindData(item: TextHeaderModel) {
            binding.tvHeader.text = item.header
            // GONE rather than INVISIBLE, so the line takes no layout space on an unselected
            // header.
            binding.viewLine.visibility = if (item.isSelected) View.VISIBLE else View.GONE
            // Rebound on every bind so a recycled row reports the header it currently shows.
            binding.root.setOnClickListener { itemSelectedListener(item) }
        }
    }
}
