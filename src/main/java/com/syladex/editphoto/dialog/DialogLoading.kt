/*
 * Dialog with no buttons or listeners that only shows its inflated layout. It is created through
 * ExtendBuilder.build, which passes itself in as the builder.
 */
package com.syladex.editphoto.dialog

import android.content.Context
import android.view.LayoutInflater
import com.syladex.editphoto.databinding.DialogLoadingBinding
import com.weldator.baseproject.dialog.BaseDialog
import com.weldator.baseproject.dialog.BuilderDialog

class DialogLoading(context: Context, builder: ExtendBuilder) :
    BaseDialog<DialogLoadingBinding, DialogLoading.ExtendBuilder>(context, builder) {
    /**
     * No listeners are attached.
     */
    override fun initListener() {
    }

    /**
     * Adds nothing to the base view setup.
     */
    override fun initView() {
        super.initView()
    }

    override fun getViewBinding(): DialogLoadingBinding {
        return DialogLoadingBinding.inflate(LayoutInflater.from(context))
    }

    class ExtendBuilder(context: Context) : BuilderDialog(context) {
        override fun build(): BaseDialog<*, *> {
            return DialogLoading(context, this)
        }
    }
}
