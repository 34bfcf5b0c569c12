/*
 * A grid adapter that shows each saved image file with Glide. A tap reports the row's position to
 * one optional callback instead of reporting the File.
 */
package com.syladex.remove.background.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.syladex.remove.background.databinding.ItemCollectionBinding
import com.weldator.baseproject.adapter.BaseRecyclerAdapter
import java.io.File

/** Grid of saved images; a tap reports the image's position. */
class CollectionAdapter(context: Context, list: MutableList<File>) :
    BaseRecyclerAdapter<File, CollectionAdapter.ViewHolder>(context, list) {
    private var itemClickListener: ((Int) -> Unit)? = null

    fun setItemClickListener(listener: (Int) -> Unit) {
        itemClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemCollectionBinding.inflate(layoutInflater, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        Glide.with(mContext).load(list[position]).into(holder.binding.imCollection)
        // The position is read when the tap happens, so it follows later moves. It is -1
        // (NO_POSITION) if the row has been removed but is still on screen.
        holder.binding.root.setOnClickListener { itemClickListener?.invoke(holder.bindingAdapterPosition) }
    }

    class ViewHolder(val binding: ItemCollectionBinding) : RecyclerView.ViewHolder(binding.root)
}
