/*
 * Shows one swatch per color string in a list and reports taps. onCreateViewHolder inflates a
 * swatch row, onBindViewHolder hands the string at that position to the holder, and the holder
 * paints the swatch and sends clicks to colorSelectListener. The adapter keeps no selection state.
 */
package com.weldator.template.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.weldator.baseproject.adapter.BaseRecyclerAdapter
import com.weldator.template.R
import com.weldator.template.databinding.ItemTemplateColorBinding

class ColorAdapter(context: Context?, list: List<String>?) :
    BaseRecyclerAdapter<String, ColorAdapter.ViewHolder>(context, list) {


    /**
     * Receives the tapped row's original string; while null, taps do nothing.
     */
    var colorSelectListener: ((String) -> Unit)? = null

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = layoutInflater.inflate(R.layout.item_template_color, parent, false)
        return ViewHolder(view)
    }



    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = ItemTemplateColorBinding.bind(itemView)
        fun bindData(hexColor: String) {
            binding.apply {
                // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
                // IllegalArgumentException otherwise, so every list entry must be in such a form.
                ivColor.setBackgroundColor(Color.parseColor(hexColor))
                itemView.setOnClickListener {
                    colorSelectListener?.invoke(hexColor)
                }
            }
        }

    }

}
