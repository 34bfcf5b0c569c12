/*
 * Shows ResBean filter entries, each with its name and a Glide-loaded preview, and tracks one
 * selected entry. A click stores the entry in itemSelected and rebinds every row with
 * notifyDataSetChanged so only that title is highlighted. The entry is then passed to
 * itemClickListener. While no listener is set, clicks change nothing. The first and last rows get
 * their own backgrounds and image corner radii, different from the middle rows.
 */
package com.syladex.editphoto.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.syladex.editphoto.R
import com.syladex.editphoto.databinding.ItemFilterBeanBinding
import com.syladex.editphoto.model.ResGroup.ResBean
import com.weldator.baseproject.adapter.BaseRecyclerAdapter

class FilterBeanAdapter(var context: Context, list: MutableList<ResBean>) :
    BaseRecyclerAdapter<ResBean, FilterBeanAdapter.ViewHolder>(context, list) {
    /**
     * Compared with == during binding, so ResBean equality decides which row is highlighted; null
     * highlights none.
     */
    var itemSelected: ResBean? = null

    var itemClickListener: ((ResBean) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = layoutInflater.inflate(R.layout.item_filter_bean, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(list[position])
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = ItemFilterBeanBinding.bind(itemView)
        fun bindData(bean: ResBean) {
            binding.tvTitle.text = bean.resName
            // Requests a 150x300 pixel decode rather than sizing the image to the target view.
            Glide.with(context).load(bean.bmtFilter).apply(RequestOptions().override(150, 300))
                .into(binding.imFilter)
            // Branches are checked in order, so in a one-item list position 0 takes the first
            // branch and gets only the left-corner styling.
            when (bindingAdapterPosition) {
                0 -> {
                    binding.container.setBackgroundResource(R.drawable.bg_161616_radius_bottom_left)
                    binding.imFilter.setCornerRadius(10f, 0f, 0f, 0f)
                }
                list.size - 1 -> {
                    binding.imFilter.setCornerRadius(0f, 10f, 0f, 0f)
                    binding.container.setBackgroundResource(R.drawable.bg_161616_radius_bottom_right)
                }
                else -> {
                    binding.imFilter.setCornerRadius(0f, 0f, 0f, 0f)
                    binding.container.setBackgroundColor(context.resources.getColor(R.color.color_161616))
                }
            }
            if (bean == itemSelected) {
                binding.tvTitle.setTextColor(context.resources.getColor(R.color.color_FBB418))
            } else {
                binding.tvTitle.setTextColor(context.resources.getColor(R.color.white))
            }
            // The handler is rebuilt on every bind, so it always captures the bean currently shown
            // in this holder.
            itemView.setOnClickListener {
                itemClickListener?.let {
                    itemSelected = bean
                    // A full rebind is needed because the previously highlighted row's position is
                    // not stored anywhere.
                    notifyDataSetChanged()
                    it.invoke(bean)
                }
            }
        }
    }
}
