/*
 * Lists crop options as a title plus a Glide-loaded icon and keeps one entry selected, which it
 * draws in the highlight color with its underline shown. A tap on a row stores that row's item as
 * itemSelected, rebinds every row through notifyDataSetChanged so the old highlight clears, then
 * passes the item to itemSelectListener if one is set.
 */
package com.syladex.editphoto.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.syladex.editphoto.R
import com.syladex.editphoto.databinding.ItemCropBinding
import com.syladex.editphoto.model.ItemCrop
import com.weldator.baseproject.adapter.BaseRecyclerAdapter

class ItemCropAdapter(context: Context, list: MutableList<ItemCrop>) :
    BaseRecyclerAdapter<ItemCrop, ItemCropAdapter.ViewHolder>(context, list) {

    var context: Context = context
    var itemSelectListener: ((ItemCrop) -> Unit)? = null
    /**
     * The list must not be empty, since its first item is read here as the initial selection; an
     * empty list throws when the adapter is built.
     */
    var itemSelected = list[0]

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = layoutInflater.inflate(R.layout.item_crop, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(list[position])
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var binding = ItemCropBinding.bind(itemView)

        fun bindData(itemCrop: ItemCrop) {
            binding.tvTitle.text = itemCrop.title
            Glide.with(context).load(itemCrop.icon).into(binding.imCrop)
            // The match uses equals on ItemCrop, so two equal items in the list would both be
            // drawn as selected.
            if (itemCrop == itemSelected) {
                binding.tvTitle.setTextColor(context.resources.getColor(R.color.color_FBB418))
                binding.viewLine.visibility = View.VISIBLE
            } else {
                binding.tvTitle.setTextColor(context.resources.getColor(R.color.white))
                binding.viewLine.visibility = View.INVISIBLE
            }

            itemView.setOnClickListener { view ->
                itemSelected = itemCrop
                notifyDataSetChanged()
                itemSelectListener?.invoke(itemCrop)
            }
        }

    }

}
