/*
 * Defines a loading dialog on the base dialog framework. Its nested builder creates the dialog,
 * which inflates its layout through view binding.
 */
package com.weldator.template.dialog

import android.content.Context
import android.view.LayoutInflater
import com.weldator.baseproject.dialog.BaseDialog
import com.weldator.baseproject.dialog.BuilderDialog
import com.weldator.template.databinding.DialogLoadingBinding

class DialogLoading(context: Context, builder: ExtendBuilder) : BaseDialog<DialogLoadingBinding, DialogLoading.ExtendBuilder>(context, builder) {
    override fun getViewBinding() = DialogLoadingBinding.inflate(LayoutInflater.from(context))

    /**
     * Left empty, so no handlers are attached to the dialog's views.
     */
    override fun initListener() {}

    class ExtendBuilder(context: Context) : BuilderDialog(context) {
        override fun build(): BaseDialog<*, *> = DialogLoading(context, this)
    }
}
