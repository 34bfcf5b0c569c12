/*
 * Lists puzzle layouts for a given set of images and reports the chosen one outward. The adapter
 * starts empty. loadData gives it the bitmaps plus the layouts PuzzleUtils returns for their
 * count. A tap calls the listener and then redraws the whole list.
 */
package com.syladex.editphoto.puzzle.view

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.syladex.editphoto.R
import com.syladex.editphoto.databinding.PuzzleLayoutViewBinding
import com.syladex.editphoto.puzzle.utils.PuzzleUtils
import com.syladex.editphoto.puzzle.widget.PuzzleLayout
import com.syladex.editphoto.puzzle.widget.adapter.PuzzleLayoutAdapter

class PuzzleLayoutView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    private var binding: PuzzleLayoutViewBinding
    private var adapter: PuzzleLayoutAdapter
    /**
     * Lateinit, so onItemSelectedListener must be called before any tap reaches onItemSelected, or
     * the invoke throws.
     */
    private lateinit var itemSelectedListener: (PuzzleLayout) -> Unit

    init {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.puzzle_layout_view, this, true)
        binding = PuzzleLayoutViewBinding.bind(view)

        adapter = PuzzleLayoutAdapter(context, arrayListOf()) { onItemSelected(it) }
        binding.rcvLayout.adapter = adapter
    }

    private fun onItemSelected(puzzle: PuzzleLayout) {
        itemSelectedListener.invoke(puzzle)
        adapter.notifyDataSetChanged()
    }

    fun loadData(bitmaps: List<Bitmap?>) {
        // Bitmaps are handed over before the layout list, so both are in place for the single
        // notifyDataSetChanged that follows.
        adapter.setBitmaps(bitmaps)
        // size counts null entries too; for example, a list of three with one null still asks for
        // three-piece layouts.
        adapter.setList(PuzzleUtils.getPuzzleLayouts(bitmaps.size))
        adapter.notifyDataSetChanged()
    }

    fun onItemSelectedListener(itemSelectedListener: (PuzzleLayout) -> Unit) {
        this.itemSelectedListener = itemSelectedListener
    }
}
