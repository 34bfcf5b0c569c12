/*
 * Binds each crop ratio's icon and title and tracks one chosen item. A tap stores it, rebinds
 * every row so only it shows the line, and then reports it.
 */
package com.syladex.editphoto.puzzle.widget.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syladex.editphoto.databinding.ItemRatioBinding
import com.syladex.editphoto.model.ItemCrop
import com.weldator.baseproject.adapter.BaseRecyclerAdapter

/** The ratios with their icon and title; the chosen one is underlined. */
class PuzzleRatioAdapter(
    context: Context,
    list: List<ItemCrop>,
    private val onItemSelected: (ItemCrop) -> Unit
) : BaseRecyclerAdapter<ItemCrop, PuzzleRatioAdapter.ViewHolder>(context, list) {

    /**
     * Null until the first tap, so no row shows its line at the start.
     */
    private var selected: ItemCrop? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemRatioBinding.inflate(layoutInflater, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        holder.binding.imCrop.setImageResource(item.icon)
        holder.binding.tvTitle.text = item.title
        // Matches by ItemCrop equality, so every row equal to the chosen item shows the line.
        holder.binding.viewLine.visibility = if (item == selected) View.VISIBLE else View.INVISIBLE
        holder.itemView.setOnClickListener {
            selected = item
            // Rebinds every row so the previously chosen one hides its line.
            notifyDataSetChanged()
            onItemSelected(item)
        }
    }

    class ViewHolder(val binding: ItemRatioBinding) : RecyclerView.ViewHolder(binding.root)
}
