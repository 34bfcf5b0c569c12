package com.weldator.baseproject.extensions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.graphics.Rect
import android.util.DisplayMetrics
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

fun Context.getDisplayMetrics(): DisplayMetrics = resources.displayMetrics

/** Status bar height in px (0 when the system defines none). */
fun Activity.getHeightStatusBar(): Int {
    val id = resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (id > 0) resources.getDimensionPixelSize(id) else 0
}

/** The LifecycleOwner (activity) this context belongs to, unwrapping ContextWrappers. */
fun Context.lifecycleOwner(): LifecycleOwner? {
    var context: Context? = this
    while (context != null) {
        if (context is LifecycleOwner) return context
        context = (context as? ContextWrapper)?.baseContext
    }
    return null
}

/**
 * "grid": a grid of 3 columns (5 in landscape) unless a GridLayoutManager is set already;
 * otherwise a vertical list. Items get [spacing] px between them.
 */
fun RecyclerView.setupLayoutManager(orientation: Int, type: String = "grid", spacing: Int) {
    if (type == "grid") {
        if (layoutManager !is GridLayoutManager) {
            layoutManager = GridLayoutManager(context, if (orientation == Configuration.ORIENTATION_LANDSCAPE) 5 else 3)
        }
    } else {
        layoutManager = LinearLayoutManager(context)
    }
    addItemDecoration(object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.set(spacing / 2, spacing / 2, spacing / 2, spacing / 2)
        }
    })
}
