/*
 * Shows one icon per sticker group and keeps one group selected, which is drawn with its
 * iconSelected image while the rest use iconNormal. A tap stores that group as itemSelected,
 * rebinds all rows so the icons swap, then passes the tapped position to itemClickListener.
 */
package com.syladex.editphoto.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.syladex.editphoto.R
import com.syladex.editphoto.databinding.ItemStickerHeaderBinding
import com.syladex.editphoto.model.ResGroup
import com.weldator.baseproject.adapter.BaseRecyclerAdapter

class StickerHeaderAdapter(context: Context, isLocal: Boolean, list: MutableList<ResGroup>) : BaseRecyclerAdapter<ResGroup, StickerHeaderAdapter.ViewHolder>(context, list) {
    var context: Context = context
    var isLocal = isLocal
    /**
     * The list must not be empty, because its first group is the initial selection and an empty
     * list throws here.
     */
    var itemSelected = list[0]
    var itemClickListener: ((Int) -> Unit)? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = layoutInflater.inflate(R.layout.item_sticker_header, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(list[position], position)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding = ItemStickerHeaderBinding.bind(itemView)

        fun bindData(res: ResGroup, index: Int) {
            if (isLocal) {
                // Local icons are stored as resource ids in string form
                binding.imIcon.setImageResource((if (res == itemSelected) res.iconSelected else res.iconNormal)!!.toInt())
            } else {
                Glide.with(context).load(if (res == itemSelected) res.iconSelected else res.iconNormal)
                    .into(binding.imIcon)
            }

            itemView.setOnClickListener {
                itemSelected = res
                notifyDataSetChanged()
                // index is the position captured when the row was bound; it is not looked up again
                // when the click happens.
                itemClickListener?.invoke(index)
            }
        }

    }

}
