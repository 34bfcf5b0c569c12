/*
 * Lists filter previews, each with a name label, and highlights one selected filter.
 * filterSelected starts as a placeholder FilterModel named with the "original" string. A tap
 * stores the tapped filter, reports it, and rebinds every row so the label colors move to the new
 * selection. The highlight check uses ==, so it depends on FilterModel's equals.
 */
package com.weldator.template.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.weldator.baseproject.adapter.BaseRecyclerAdapter
import com.weldator.template.R
import com.weldator.template.databinding.ItemFilterBinding
import com.weldator.template.model.FilterModel

class FilterAdapter(context: Context?, list: List<FilterModel>?) :
    BaseRecyclerAdapter<FilterModel, FilterAdapter.ViewHolder>(context, list) {

    /**
     * Placeholder selection named with the localized "original" label; it highlights a row only if
     * some list item is equal to it.
     */
    var filterSelected: FilterModel = FilterModel().apply {
        filterName = context?.getString(R.string.original)
    }
    var filterSelectListener: ((FilterModel) -> Unit)? = null

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = layoutInflater.inflate(R.layout.item_filter, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = ItemFilterBinding.bind(itemView)
        fun bindData(filter: FilterModel) {
            binding.apply {
                tvFilterName.text = filter.filterName
        
                Glide.with(mContext)
                    .load(filter.image)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(ivFilter);

                // The selected row gets a color_FBB418 label background and every other row gets
                // color_E3C072.
                tvFilterName.setBackgroundColor(mContext.resources.getColor(if(filterSelected == filter) R.color.color_FBB418 else R.color.color_E3C072))

                itemView.setOnClickListener {
                    // Stored before the listener runs, so a listener reading filterSelected sees
                    // the new value; notifyDataSetChanged then rebinds all rows to move the
                    // highlight.
                    filterSelected = filter
                    filterSelectListener?.invoke(filter)
                    notifyDataSetChanged()
                }
            }
        }

    }

}
