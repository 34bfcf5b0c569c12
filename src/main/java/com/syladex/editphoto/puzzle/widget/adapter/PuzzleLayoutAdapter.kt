/*
 * Binds each layout to a cell's PuzzleView with the same photo list. setBitmaps only stores the
 * list, so cells already bound keep their photos until rebound.
 */
package com.syladex.editphoto.puzzle.widget.adapter

import android.content.Context
import android.graphics.Bitmap
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syladex.editphoto.databinding.ItemPuzzleBinding
import com.syladex.editphoto.puzzle.widget.PuzzleLayout
import com.weldator.baseproject.adapter.BaseRecyclerAdapter

/** Each layout drawn with the user's photos; a tap hands the layout to [onItemSelected]. */
class PuzzleLayoutAdapter(
    context: Context,
    list: ArrayList<PuzzleLayout>,
    private val onItemSelected: (PuzzleLayout) -> Unit
) : BaseRecyclerAdapter<PuzzleLayout, PuzzleLayoutAdapter.ViewHolder>(context, list) {

    /**
     * Empty until setBitmaps, so cells bound before it show layouts with no photos.
     */
    private var bitmaps: List<Bitmap?> = listOf()

    fun setBitmaps(bitmaps: List<Bitmap?>) {
        this.bitmaps = bitmaps
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemPuzzleBinding.inflate(layoutInflater, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val layout = list[position]
        holder.binding.puzzle.apply {
            // Order matters here. setPuzzleLayout clears pieces left in a recycled cell and takes
            // the layout's padding, which setPiecePadding then overrides with 4; called the other
            // way round, the layout's value would win.
            setPuzzleLayout(layout)
            setPiecePadding(4f)
            addPieces(bitmaps)
        }
        holder.itemView.setOnClickListener { onItemSelected(layout) }
    }

    class ViewHolder(val binding: ItemPuzzleBinding) : RecyclerView.ViewHolder(binding.root)
}
