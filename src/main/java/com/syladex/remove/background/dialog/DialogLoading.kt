/*
 * Loading dialog with no listeners of its own: ExtendBuilder.build creates it from the builder,
 * and getViewBinding supplies the inflated layout to the BaseDialog superclass.
 */
package com.syladex.remove.background.dialog

import android.content.Context
import android.view.LayoutInflater
import com.syladex.remove.background.databinding.DialogLoadingBinding
import com.weldator.baseproject.dialog.BaseDialog
import com.weldator.baseproject.dialog.BuilderDialog

class DialogLoading(context: Context, builder: ExtendBuilder) : BaseDialog<DialogLoadingBinding, DialogLoading.ExtendBuilder>(context, builder) {

    override fun getViewBinding(): DialogLoadingBinding {
        return DialogLoadingBinding.inflate(LayoutInflater.from(context))
    }

    /**
     * Empty, so no listeners are attached to this dialog.
     */
    override fun initListener() {
    }

    class ExtendBuilder : BuilderDialog {
        constructor(context: Context?) : super(context)

        override fun build(): BaseDialog<*, *> {
            return DialogLoading(context, this)
        }
    }
}
