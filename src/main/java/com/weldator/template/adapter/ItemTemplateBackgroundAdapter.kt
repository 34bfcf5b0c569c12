/*
 * Shows each background image file as a thumbnail and passes the tapped File to itemClickListener,
 * which must be supplied at construction. The holder keeps the binding created by
 * ItemTemplateBackgroundBinding.inflate.
 */
package com.weldator.template.adapter

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.weldator.baseproject.adapter.BaseRecyclerAdapter
import com.weldator.template.databinding.ItemTemplateBackgroundBinding

import java.io.File

class ItemTemplateBackgroundAdapter (
    context: Context,
    list: List<File>,
    var itemClickListener: (File) -> Unit
):BaseRecyclerAdapter<File, ItemTemplateBackgroundAdapter.ViewHolder>(context,list){

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemTemplateBackgroundBinding.inflate(layoutInflater, parent,false))
    }



    inner class ViewHolder(var binding: ItemTemplateBackgroundBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindData(item: File){
            // Glide loads the file asynchronously, and a new into() on a recycled view replaces
            // that view's earlier request.
            Glide.with(mContext).load(item).into(binding.ivPhoto)
            binding.root.setOnClickListener {
                itemClickListener.invoke(item)
            }
        }
    }
}
