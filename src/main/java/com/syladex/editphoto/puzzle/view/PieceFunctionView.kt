/*
 * Shows a list of piece actions and passes each tapped item to one listener set from outside. The
 * layout is inflated into this view itself. The items come from PuzzleData.pieceFuncItem. The
 * adapter's click callback goes through a private relay to whichever listener was registered last.
 */
package com.syladex.editphoto.puzzle.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.syladex.editphoto.R
import com.syladex.editphoto.adapter.ItemAdapter
import com.syladex.editphoto.databinding.PuzzlePieceFuncViewBinding
import com.syladex.editphoto.model.ItemModel
import com.syladex.editphoto.puzzle.PuzzleData

class PieceFunctionView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    private var binding: PuzzlePieceFuncViewBinding
    private var adapter: ItemAdapter
    /**
     * Stays null until a listener is registered, so taps before that are silently dropped by the
     * safe call in the relay.
     */
    private var itemClickListener: ((ItemModel) -> Unit)? = null

    init {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.puzzle_piece_func_view, this)
        binding = PuzzlePieceFuncViewBinding.bind(view)

        adapter = ItemAdapter(
            context,
            PuzzleData.pieceFuncItem(context)
        ) { item ->
            onItemClickListener(item)
        }
        binding.rcvFunc.adapter = adapter
    }

    private fun onItemClickListener(item: ItemModel) {
        itemClickListener?.invoke(item)
    }

    /**
     * Replaces any earlier listener. The private overload with the same name takes an ItemModel
     * and is the one the adapter calls.
     */
    fun onItemClickListener(itemClickListener: (ItemModel) -> Unit) {
        this.itemClickListener = itemClickListener
    }
}
