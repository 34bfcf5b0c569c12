/*
 * Shows one row per background category: the category name, plus a thumbnail taken from the first
 * file found in that category's download folder on the device. Tapping a row passes its
 * ResourceModel to the listener given at construction.
 */
package com.weldator.template.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.syladex.editphoto.datasource.DataSourceDownload
import com.syladex.editphoto.model.ResourceModel
import com.weldator.baseproject.adapter.BaseRecyclerAdapter
import com.weldator.template.databinding.ItemTemplateBackgroundCategoryBinding
import java.io.File

class ItemTemplateBackgroundCategoryAdapter(
    context: Context,
    list: MutableList<ResourceModel>,
    var itemClickListener: (model: ResourceModel) -> Unit
) :
    BaseRecyclerAdapter<ResourceModel, ItemTemplateBackgroundCategoryAdapter.ViewHolder>(
        context,
        list
    ) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemTemplateBackgroundCategoryBinding.inflate(
                layoutInflater,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(list[position])
    }

    inner class ViewHolder(var binding: ItemTemplateBackgroundCategoryBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindData(item: ResourceModel) {
            binding.apply {
                tvCategory.text = item.name
                // listFiles returns null when the folder does not exist or is not a directory, so
                // a category with nothing downloaded shows no thumbnail.
                val files = File(DataSourceDownload.templateBackgroundDir(mContext, item.name)).listFiles()
                // Clearing first matters because holders are recycled, and without it a row whose
                // folder is empty or missing would keep the previous category's image.
                Glide.with(mContext).clear(ivPhoto)
                files?.let {
                    if (it.isNotEmpty()){
                        // Only the first entry is loaded, and listFiles gives no guaranteed order,
                        // so which file becomes the thumbnail is not fixed.
                        Glide.with(mContext).load(it[0]).into(ivPhoto)
                    }
                }
                root.setOnClickListener {
                    itemClickListener(item)
                }
            }
        }
    }
}
