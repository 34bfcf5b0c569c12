/*
 * Shows background tiles, marks the selected one and shows a spinner while a tile's progress flag
 * is set. Custom tiles load a drawable resource parsed from frontGround. Style tiles load their
 * thumbnail, with the frontGround image on top. Selection is stored here but does not redraw by
 * itself, and a tap only reports the item, leaving the selection change and refresh to the caller.
 */
package com.syladex.remove.background.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.syladex.remove.background.databinding.ItemBackgroundBinding
import com.syladex.remove.background.model.BackgroundModel
import com.weldator.baseproject.adapter.BaseRecyclerAdapter

/**
 * Background tiles. A custom tile shows the drawable whose id its frontGround holds; a style tile
 * shows its thumbnail with the foreground on top.
 */
class ItemBackgroundAdapter(context: Context, list: ArrayList<BackgroundModel>) :
    BaseRecyclerAdapter<BackgroundModel, ItemBackgroundAdapter.ViewHolder>(context, list) {
    private var itemSelectListener: ((BackgroundModel) -> Unit)? = null
    /**
     * The mark is shown when a row's item equals this one field by field, since BackgroundModel is
     * a data class. Changing any field, such as progress, on only one of the two copies therefore
     * removes the mark.
     */
    private var itemSelected: BackgroundModel? = null

    fun setItemSelectListener(listener: (BackgroundModel) -> Unit) {
        itemSelectListener = listener
    }

    /**
     * Stores the selection only; the mark appears the next time the rows are bound.
     */
    fun setItemSelected(item: BackgroundModel) {
        itemSelected = item
    }

    fun getItemSelected(): BackgroundModel? = itemSelected

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemBackgroundBinding.inflate(layoutInflater, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        holder.binding.apply {
            // Without a thumbnail, frontGround is read as a drawable id. Text that is not a number
            // gives null, and the tile is left empty.
            Glide.with(mContext).load(item.imageThumb ?: item.frontGround.toIntOrNull()).into(imBackground)
            // Loading null for custom tiles clears a foreground left over from a recycled row.
            Glide.with(mContext).load(if (item.imageThumb != null) item.frontGround else null).into(imFont)
            imSelected.isVisible = item == itemSelected
            loading.isVisible = item.progress
            // The callback receives the item captured when the row was bound.
            root.setOnClickListener { itemSelectListener?.invoke(item) }
        }
    }

    class ViewHolder(val binding: ItemBackgroundBinding) : RecyclerView.ViewHolder(binding.root)
}
