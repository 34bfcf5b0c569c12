/*
 * Shows background drawables in a RecyclerView, each in its cell's image view, and reports a
 * tapped one through onItemSelected. The list and the inflater come from BaseRecyclerAdapter.
 */
package com.syladex.editphoto.puzzle.widget.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syladex.editphoto.databinding.ItemPuzzleBackgroundBinding
import com.weldator.baseproject.adapter.BaseRecyclerAdapter

class PuzzleBackgroundAdapter(
    context: Context,
    list: List<Drawable>,
    private val onItemSelected: (Drawable) -> Unit
) : BaseRecyclerAdapter<Drawable, PuzzleBackgroundAdapter.ViewHolder>(context, list) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemPuzzleBackgroundBinding.inflate(layoutInflater, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val drawable = list[position]
        holder.binding.imColor.setImageDrawable(drawable)
        // A copy, as one drawable can't be drawn by the cell and the collage at their two sizes.
        holder.itemView.setOnClickListener {
            // newDrawable gives a fresh drawable sharing the constant state. A drawable without
            // constant state is passed as the same instance the cell shows.
            onItemSelected(drawable.constantState?.newDrawable() ?: drawable)
        }
    }

    class ViewHolder(val binding: ItemPuzzleBackgroundBinding) : RecyclerView.ViewHolder(binding.root)
}
