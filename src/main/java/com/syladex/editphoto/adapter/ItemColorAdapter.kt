/*
 * Shows drawable resource IDs as colour swatches and underlines the one equal to resSelected. A
 * click always stores the ID and rebinds all rows, even with no listener set. The ID is then
 * passed to itemClickListener if one is present.
 */
package com.syladex.editphoto.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.syladex.editphoto.R
import com.syladex.editphoto.databinding.ItemColorBinding
import com.weldator.baseproject.adapter.BaseRecyclerAdapter

class ItemColorAdapter(context: Context?, list: MutableList<Int>) :
    BaseRecyclerAdapter<Int, ItemColorAdapter.ViewHolder>(context, list) {
    /**
     * Starts as R.drawable.fit_color_00. If that ID is not in the list, no swatch is underlined
     * until the first click.
     */
    var resSelected = R.drawable.fit_color_00

    var itemClickListener: ((Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = layoutInflater.inflate(R.layout.item_color, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(list[position])
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var binding: ItemColorBinding = ItemColorBinding.bind(itemView)

        fun bindData(res: Int) {
            binding.imColor.setImageResource(res)
            // Matches on the integer resource ID, so duplicate IDs in the list would all be
            // underlined together.
            binding.viewLine.setVisibility(
                if (res == resSelected) View.VISIBLE else View.INVISIBLE
            )
            itemView.setOnClickListener {
                resSelected = res
                notifyDataSetChanged()
                itemClickListener?.let {
                    it.invoke(res)
                }
            }
        }
    }
}
