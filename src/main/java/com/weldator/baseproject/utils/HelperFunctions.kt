/*
 * Used by BaseActivity to clear the translucent status flag.
 */
package com.weldator.baseproject.utils

import android.app.Activity

object HelperFunctions {
    /** Sets or clears the window flag bits. */
    fun setWindowFlag(activity: Activity, bits: Int, on: Boolean) {
        val params = activity.window.attributes
        params.flags = if (on) params.flags or bits else params.flags and bits.inv()
        // Assigning the attributes back is what makes the window apply the change.
        activity.window.attributes = params
    }
}
