/*
 * Message dialog built through ExtendBuilder: withLabel stores optional description text, build
 * creates the dialog with that builder, and initView copies the label into the description view
 * after the superclass setup. The title, OK and Cancel views are exposed to BaseDialog through the
 * getter overrides.
 */
package com.syladex.remove.background.dialog

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.TextView
import com.syladex.remove.background.databinding.DialogMessageBinding
import com.weldator.baseproject.dialog.BaseDialog
import com.weldator.baseproject.dialog.BuilderDialog

class DialogMessage(context: Context, builder: ExtendBuilder) : BaseDialog<DialogMessageBinding, DialogMessage.ExtendBuilder>(context, builder) {

    override fun getViewBinding(): DialogMessageBinding {
        return DialogMessageBinding.inflate(LayoutInflater.from(context))
    }

    override fun initListener() {
    }

    override fun initView() {
        super.initView()
        if (builder != null && binding != null) {
            // An empty or null label leaves the layout's own description text in place.
            if (!TextUtils.isEmpty(builder!!.label)) {
                binding!!.tvDescription.text = builder!!.label
            }
        }
    }

    override fun getTitle(): TextView {
        return binding!!.tvTitle
    }

    override fun getPositiveButton(): TextView {
        return binding!!.tvOk
    }

    override fun getNegativeButton(): TextView {
        return binding!!.tvCancel
    }


    class ExtendBuilder : BuilderDialog {
        var label: String? = null
        constructor(context: Context?) : super(context)

        override fun build(): BaseDialog<*, *> {
            // This throws if the builder was created with a null context.
            return DialogMessage(context!!, this)
        }
        fun withLabel(label: String): ExtendBuilder {
            this.label = label
            return this
        }
    }

}
