/*
 * Lists ratio items from PuzzleData.ratioItems and hands the tapped ItemCrop straight to an
 * outside listener.
 */
package com.syladex.editphoto.puzzle.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.syladex.editphoto.R
import com.syladex.editphoto.databinding.PuzzleRatioBinding
import com.syladex.editphoto.model.ItemCrop
import com.syladex.editphoto.puzzle.PuzzleData
import com.syladex.editphoto.puzzle.widget.adapter.PuzzleRatioAdapter

class PuzzleRatioView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    private val binding: PuzzleRatioBinding
    private lateinit var adapter: PuzzleRatioAdapter
    /**
     * Lateinit, so onRatioOnSelected must be called before the first tap. Otherwise invoking it
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var itemSelectListener: (ItemCrop) -> Unit

    init {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.puzzle_ratio, this)
        binding = PuzzleRatioBinding.bind(view)
        initViews()
    }

    private fun initViews() {
        // The lambda reads the field at tap time, so a listener registered after construction
        // still takes effect.
        adapter = PuzzleRatioAdapter(context, PuzzleData.ratioItems(context)) {
            itemSelectListener.invoke(it)
        }
        binding.rcvRatio.adapter = adapter
    }

    fun onRatioOnSelected(itemSelectListener: (ItemCrop) -> Unit) {
        this.itemSelectListener = itemSelectListener
    }

}
