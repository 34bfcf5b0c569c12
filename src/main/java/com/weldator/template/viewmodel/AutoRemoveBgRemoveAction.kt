/*
 * Defers model.callFunctionRemove on the held bitmap and callback until this function is invoked.
 */
package com.weldator.template.viewmodel

import android.graphics.Bitmap

internal class AutoRemoveBgRemoveAction(
    private val model: TemplateViewModel,
    private val bitmap: Bitmap,
    private val success: (Bitmap) -> Unit
) : () -> Unit {
    override fun invoke() {
        model.callFunctionRemove(bitmap, success)
    }
}
