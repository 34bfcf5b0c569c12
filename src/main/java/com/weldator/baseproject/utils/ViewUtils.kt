package com.weldator.baseproject.utils

import android.view.View

/** Slide a view in or out (from the bottom, or from the top when fromTop). */
object ViewUtils {
    fun showView(fromTop: Boolean, view: View, duration: Long) {
        view.animate().cancel()
        view.visibility = View.VISIBLE
        view.translationY = offset(fromTop, view)
        view.animate().translationY(0f).setDuration(duration).start()
    }

    /** The view ends GONE. */
    fun hideView(fromTop: Boolean, view: View, duration: Long) {
        view.animate().cancel()
        view.animate().translationY(offset(fromTop, view)).setDuration(duration)
            .withEndAction {
                view.visibility = View.GONE
                view.translationY = 0f
            }.start()
    }

    private fun offset(fromTop: Boolean, view: View): Float =
        (if (fromTop) -view.height else view.height).toFloat()
}
