/*
 * Lists ResGroup entries, each row hosting a nested FilterBeanAdapter for that group's beans,
 * while the selected group and bean are kept at this outer level. A bean click in any nested list
 * stores the bean. If its group is not already selected, it marks the group selected and rebinds
 * all groups, which rebuilds every nested adapter with the new beanSelected. Finally it forwards
 * the bean to itemFilterSelected. That callback must be assigned before the first click, or the
 * lateinit access throws.
 */
package com.syladex.editphoto.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.syladex.editphoto.R
import com.syladex.editphoto.databinding.ItemFilterGroupBinding
import com.syladex.editphoto.model.ResGroup
import com.syladex.editphoto.model.ResGroup.ResBean
import com.weldator.baseproject.adapter.BaseRecyclerAdapter

class FilterGroupAdapter(context: Context, list: MutableList<ResGroup>) :
    BaseRecyclerAdapter<ResGroup, FilterGroupAdapter.ViewHolder>(context, list) {
    var context: Context = context
    var groupSelected: ResGroup? = null
    var beanSelected: ResBean? = null
    lateinit var itemFilterSelected: ((ResBean) -> Unit)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = layoutInflater.inflate(R.layout.item_filter_group, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(list[position])
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = ItemFilterGroupBinding.bind(itemView)
        private var beanAdapter: FilterBeanAdapter? = null

        fun bindData(itemGroup: ResGroup) {
            binding.tvGroup.text = itemGroup.groupName
            // Only the row whose group equals groupSelected shows its underline.
            if (itemGroup == groupSelected) {
                binding.viewLine.setVisibility(View.VISIBLE)
            } else {
                binding.viewLine.setVisibility(View.INVISIBLE)
            }
            // A fresh nested adapter is built on every bind. It is seeded with beanSelected so the
            // highlight survives outer rebinds.
            beanAdapter = FilterBeanAdapter(context, itemGroup.beans)
            beanAdapter?.itemSelected = beanSelected
            beanAdapter?.itemClickListener = {
                beanSelected = it
                if (itemGroup != groupSelected) {
                    groupSelected = itemGroup
                    notifyDataSetChanged()
                }
                itemFilterSelected(it)
            }
            binding.rcvFilterItem.adapter = beanAdapter
        }
    }
}
