/*
 * Lists crop ratio choices, each with a title and a Glide-loaded icon, and highlights the item
 * held in itemSelected. Tapping a row makes it the selection, rebinds the whole list so the
 * highlight moves, then passes the item to itemSelectListener.
 */
package com.weldator.template.screen.crop

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.weldator.baseproject.adapter.BaseRecyclerAdapter
import com.weldator.template.R
import com.weldator.template.databinding.ItemCropBinding
import com.syladex.editphoto.model.ItemCrop

import androidx.recyclerview.widget.RecyclerView

class ItemCropAdapter(var context: Context, list: MutableList<ItemCrop>) :
    BaseRecyclerAdapter<ItemCrop, ItemCropAdapter.ViewHolder>(context, list) {

    /**
     * The first item starts as the selection, so the list passed in must not be empty.
     */
    var itemSelected: ItemCrop = list[0]

    override fun onBindViewHolder(holderParent: ViewHolder, position: Int) {
        holderParent.bindData(list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = layoutInflater.inflate(R.layout.item_crop, parent, false)
        return ViewHolder(view)
    }

    var itemSelectListener: ((ItemCrop) -> Unit)? = null

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = ItemCropBinding.bind(itemView)

        @SuppressLint("NotifyDataSetChanged")
        fun bindData(itemCrop: ItemCrop) {
            binding.tvTitle.text = itemCrop.title
            Glide
                .with(context)
                .load(itemCrop.icon)
                .into(binding.imCrop)

            // This uses ItemCrop's equals, so every item equal to the selection is drawn as
            // highlighted.
            if (itemCrop == itemSelected) {
                binding.tvTitle.setTextColor(context.resources.getColor(R.color.color_FBB418))
                binding.viewLine.visibility = View.VISIBLE
            } else {
                binding.tvTitle.setTextColor(context.resources.getColor(R.color.white))
                binding.viewLine.visibility = View.INVISIBLE
            }
            itemView.setOnClickListener {
                itemSelected = itemCrop
                // A full rebind is used because the row that was highlighted before is not
                // tracked.
                notifyDataSetChanged()
                // This runs after itemSelected changes, so the listener sees the new selection.
                itemSelectListener?.invoke(itemCrop)
            }
        }
    }

}
