/*
 * Two seek bars, spacing and corner, report their progress to one outside listener, tagged
 * BorderType.LINE or BorderType.CORNER. Each change also rewrites both number labels. The listener
 * is lateinit, so onBorderChangeListener must be called before either seek bar changes. Otherwise
 * the invocation throws UninitializedPropertyAccessException.
 */
package com.syladex.editphoto.puzzle.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.syladex.editphoto.R
import com.syladex.editphoto.databinding.PuzzleBorderViewBinding
import com.syladex.editphoto.puzzle.BorderType

class PuzzleBorderView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    /**
     * fromUser is never checked, so a progress change set from code also calls this listener.
     */
    private lateinit var borderChangeListener: (BorderType, Int) -> Unit
    private val binding: PuzzleBorderViewBinding

    init {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.puzzle_border_view, this)
        binding = PuzzleBorderViewBinding.bind(view)

        initViews()
        initListener()
    }

    private fun initViews() {
        // Fills the labels with the seek bars' starting progress before any change arrives.
        updateProgress()
    }

    private fun initListener() {
        binding.sbSpacing.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                updateProgress()
                borderChangeListener.invoke(BorderType.LINE, progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })

        binding.sbCorner.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                updateProgress()
                borderChangeListener.invoke(BorderType.CORNER, progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
    }

    private fun updateProgress() {
        // Both labels are rewritten on every change, so a callback from either bar keeps both
        // texts matching their bars.
        binding.tvProgressSpacing.setText(binding.sbSpacing.progress.toString())
        binding.tvProgressCorner.setText(binding.sbCorner.progress.toString())
    }

    fun onBorderChangeListener(borderChangeListener: (BorderType, Int) -> Unit) {
        this.borderChangeListener = borderChangeListener
    }
}
