/*
 * Lists the stickers of one group as images and passes the tapped ResBean to itemClickListener,
 * which does nothing until the owner sets it. isLocal decides how resPath is read: as a path
 * inside the app's assets, or as a value Glide loads as given.
 */
package com.syladex.editphoto.adapter

import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.syladex.editphoto.R
import com.syladex.editphoto.databinding.ItemStickerBinding
import com.syladex.editphoto.model.ResGroup
import com.weldator.baseproject.adapter.BaseRecyclerAdapter

class StickerAdapter(context: Context, isLocal: Boolean, list: MutableList<ResGroup.ResBean>) : BaseRecyclerAdapter<ResGroup.ResBean, StickerAdapter.ViewHolder>(context, list) {
    var context: Context = context
    var itemClickListener: ((ResGroup.ResBean) -> Unit)? = null
    var isLocal = isLocal
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = layoutInflater.inflate(R.layout.item_sticker, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(list[position])
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = ItemStickerBinding.bind(itemView)

        fun bindData(bean: ResGroup.ResBean) {
            Glide.with(context).load(if (isLocal) Uri.parse("file:///android_asset/${bean.resPath}") else bean.resPath).into(binding.imSticker)
            itemView.setOnClickListener {
                itemClickListener?.invoke(bean)
            }
        }

    }
}
