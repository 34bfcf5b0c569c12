/*
 * Shows image files in a list whose rows alternate between two heights. Each file path is loaded
 * with Glide, and taps report the file to itemClickListener.
 */
package com.syladex.editphoto.discovery.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.syladex.editphoto.R
import com.syladex.editphoto.databinding.ItemCollectionBinding
import com.weldator.baseproject.adapter.BaseRecyclerAdapter
import androidx.recyclerview.widget.RecyclerView
import java.io.File

class CollectionItemAdapter(
    var context: Context,
    list: List<File>
) : BaseRecyclerAdapter<File, CollectionItemAdapter.ViewHolder>(context, list) {
    /**
     * Set after construction; while it is null, taps are ignored.
     */
    var itemClickListener: ((File) -> Unit)? = null

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(list[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(layoutInflater.inflate(R.layout.item_collection, parent, false))
    }

    inner class ViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        private var binding: ItemCollectionBinding = ItemCollectionBinding.bind(itemView)
        fun bindData(file: File, position: Int) {
            // Even positions get the 200sdp height and odd positions get 140sdp, so rows 0 and 2
            // are tall and rows 1 and 3 are short. The height is set on every bind because a
            // recycled view keeps its last size.
            if (position % 2 == 0) {
                itemView.layoutParams.height = context.resources.getDimensionPixelSize(R.dimen._200sdp)
            } else {
                itemView.layoutParams.height = context.resources.getDimensionPixelSize(R.dimen._140sdp)
            }
            // Makes the changed layout params take effect on a view that is already laid out.
            itemView.requestLayout()
            Glide.with(context)
                .load(file.path)
                .into(binding.imCollection)

            itemView.setOnClickListener {
                itemClickListener?.invoke(file)
            }
        }
    }
}
