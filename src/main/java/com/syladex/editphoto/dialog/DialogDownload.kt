/*
 * Yes/no dialog that turns into a progress view once updateProgress is called. Callers set the
 * optional hide callback on ExtendBuilder, build the dialog, and then feed percentages to
 * updateProgress, which closes the dialog when progress reaches 100.
 */
package com.syladex.editphoto.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.syladex.editphoto.R
import com.syladex.editphoto.databinding.DialogDownloadBinding
import com.weldator.baseproject.dialog.BaseDialog
import com.weldator.baseproject.dialog.BuilderDialog

class DialogDownload(context: Context, builder: ExtendBuilder) :
    BaseDialog<DialogDownloadBinding, DialogDownload.ExtendBuilder>(context, builder) {
    override fun getPositiveButton(): TextView {
        return binding.tvYes
    }

    override fun getNegativeButton(): TextView {
        return binding.tvNo
    }

    override fun getViewBinding(): DialogDownloadBinding {
        return DialogDownloadBinding.inflate(LayoutInflater.from(context))
    }

    override fun initListener() {
        binding.tvHideProgress.setOnClickListener {
            // The callback is optional, so with none set, tapping hide does nothing; the dialog is
            // not dismissed here.
            builder.hideProgress?.invoke(Unit)
        }
    }

    fun updateProgress(progress: Int) {
        try {
            // Each call hides the yes/no row and shows the progress row, so the first call
            // switches the layout. For 42 the label becomes the updating string formatted with
            // "42%".
            binding.lnControl.visibility = View.GONE
            binding.lnProgress.visibility = View.VISIBLE
            binding.tvProgress.text = context.resources.getString(R.string.updating, "$progress%")
            binding.seekbar.progress = progress
            // Only exactly 100 dismisses; any exception while updating also dismisses.
            if (progress == 100) {
                dismiss()
            }
        } catch (e: Exception) {
            dismiss()
        }
    }

    class ExtendBuilder(context: Context) : BuilderDialog(context) {
        var hideProgress: ((Unit) -> Unit)? = null

        /**
         * Returns the base builder type, so calls chained after it reach only BuilderDialog
         * methods.
         */
        fun setHideProgress(hideProgress: ((Unit) -> Unit)): BuilderDialog {
            this.hideProgress = hideProgress
            return this
        }

        override fun build(): BaseDialog<*, *> {
            return DialogDownload(context, this)
        }
    }
}
