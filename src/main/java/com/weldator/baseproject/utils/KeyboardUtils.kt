/*
 * Shows or hides the soft keyboard for an activity through InputMethodManager.
 */
package com.weldator.baseproject.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object KeyboardUtils {
    fun showSoftKeyboard(activity: Activity) {
        val view = activity.currentFocus ?: View(activity)
        inputMethodManager(activity).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    fun hideSoftKeyboard(activity: Activity) {
        // When nothing has focus, a new View stands in, so callers need no null check on
        // currentFocus.
        val view = activity.currentFocus ?: View(activity)
        inputMethodManager(activity).hideSoftInputFromWindow(view.windowToken, 0)
    }

    private fun inputMethodManager(activity: Activity) =
        activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
}
