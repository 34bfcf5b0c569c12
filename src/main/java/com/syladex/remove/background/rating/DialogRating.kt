/*
 * A rating dialog built through ExtendBuilder, which holds the two callbacks the dialog reads.
 * Tapping a star or the remind text reports one DialogRatingState and closes the dialog. The
 * dismiss callback then runs as well, so after an answer both callbacks fire, the rating one
 * first. Closing without an answer runs only the dismiss callback.
 */
package com.syladex.remove.background.rating

import android.content.Context
import android.view.LayoutInflater
import com.syladex.remove.background.databinding.DialogRateAppBinding
import com.weldator.baseproject.dialog.BaseDialog
import com.weldator.baseproject.dialog.BuilderDialog

/**
 * Five stars: four or five report RATE_GOOD, fewer RATE_BAD; "remind" reports COUNT_TIME. Every
 * answer closes the dialog.
 */
class DialogRating(context: Context, builder: ExtendBuilder) : BaseDialog<DialogRateAppBinding, DialogRating.ExtendBuilder>(context, builder) {

    override fun getViewBinding(): DialogRateAppBinding {
        return DialogRateAppBinding.inflate(LayoutInflater.from(context))
    }

    override fun initListener() {
        // The indexes start at 0, so indexes 3 and 4 are the fourth and fifth stars.
        arrayOf(binding.star1, binding.star2, binding.star3, binding.star4, binding.star5)
            .forEachIndexed { index, star ->
                star.setOnClickListener {
                    answer(if (index >= 3) DialogRatingState.RATE_GOOD else DialogRatingState.RATE_BAD)
                }
            }
        binding.tvRemind.setOnClickListener { answer(DialogRatingState.COUNT_TIME) }
        // The dismiss callback runs on every close, including the close after each answer.
        setOnDismissListener { builder.dismissListener?.invoke() }
    }

    private fun answer(state: DialogRatingState) {
        // The answer is reported before dismissing, so it arrives before the dismiss callback.
        builder.rateListener?.invoke(state)
        dismiss()
    }

    class ExtendBuilder(context: Context?) : BuilderDialog(context) {
        var rateListener: ((DialogRatingState) -> Unit)? = null
        var dismissListener: (() -> Unit)? = null

        fun setListener(listener: (DialogRatingState) -> Unit): ExtendBuilder {
            rateListener = listener
            return this
        }

        fun onDismissListener(listener: () -> Unit): ExtendBuilder {
            dismissListener = listener
            return this
        }

        /**
         * Each call creates a new dialog that reads its callbacks from this builder.
         */
        override fun build(): BaseDialog<*, *> {
            return DialogRating(context, this)
        }
    }
}
