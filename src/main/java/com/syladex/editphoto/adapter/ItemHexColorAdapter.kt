/*
 * Lists color swatches from hex strings, tinting each row's image with its color and showing an
 * underline under the entry equal to colorSelected. A tap only passes the hex string to
 * itemSelectedListener, so the caller must update colorSelected and refresh the list for the
 * underline to move.
 */
package com.syladex.editphoto.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.syladex.editphoto.databinding.ItemColorBinding
import com.weldator.baseproject.adapter.BaseRecyclerAdapter

class ItemHexColorAdapter(context: Context, items: MutableList<String>, itemSelectedListener: (String) -> Unit) :
    BaseRecyclerAdapter<String, ItemHexColorAdapter.ViewHolder>(context, items) {
    var itemSelectedListener: (String) -> Unit = itemSelectedListener
    var colorSelected = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemColorBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(list[position])
    }

    inner class ViewHolder(var binding: ItemColorBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindData(colorHex: String) {
            // The "#00000000" entry clears the filter rather than tinting, and any other string
            // goes through Color.parseColor, which throws on text it cannot parse.
            if (colorHex == "#00000000") binding.imColor.colorFilter = null
            else binding.imColor.setColorFilter(Color.parseColor(colorHex))
            binding.viewLine.visibility = if (colorSelected == colorHex) View.VISIBLE else View.GONE
            binding.root.setOnClickListener {
                itemSelectedListener.invoke(colorHex)
            }
        }
    }
}
