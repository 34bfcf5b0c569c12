/*
 * The popup is zero pixels wide and full height, so it covers nothing on screen. Its adjust-resize
 * mode lets the keyboard shrink its visible frame, and the layout listener turns the gap below
 * that frame into a height. onResume must run to show the popup once the decor view has a window
 * token, and onPause dismisses it. Listeners are called from the layout pass, and only when the
 * height has changed.
 */
package com.weldator.template.widget

import android.app.Activity
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import com.weldator.template.databinding.KeyboardPopupBinding

/**
 * Measures the soft keyboard with an invisible full-height popup that the keyboard resizes, and reports
 * its height (0 when hidden) to the listeners while the activity is resumed.
 */
class KeyboardHeightProvider(private val activity: Activity) : PopupWindow(activity) {
    private val binding = KeyboardPopupBinding.inflate(activity.layoutInflater)
    private val listeners = mutableListOf<KeyboardListener>()
    /**
     * Starting at -1 makes the first measured height, such as 0, count as a change.
     */
    private var lastHeight = -1

    interface KeyboardListener {
        fun onHeightChanged(height: Int)
    }

    init {
        contentView = binding.root
        width = 0
        height = ViewGroup.LayoutParams.MATCH_PARENT
        setBackgroundDrawable(ColorDrawable(0))
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        inputMethodMode = INPUT_METHOD_NEEDED
        binding.keyResizeContainer.viewTreeObserver.addOnGlobalLayoutListener {
            val visible = Rect()
            binding.keyResizeContainer.getWindowVisibleDisplayFrame(visible)
            val keyboardHeight = activity.window.decorView.height - visible.bottom
            if (keyboardHeight != lastHeight) {
                lastHeight = keyboardHeight
                // A negative gap is reported as 0, but lastHeight keeps the raw value.
                listeners.forEach { it.onHeightChanged(maxOf(0, keyboardHeight)) }
            }
        }
    }

    fun addKeyboardListener(listener: KeyboardListener) {
        listeners.add(listener)
    }

    fun onResume() {
        val parent = activity.window.decorView
        // post waits until the decor view has been attached; without a window token showAtLocation
        // is skipped and no heights are reported.
        parent.post { if (!isShowing && parent.windowToken != null) showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0) }
    }

    fun onPause() {
        dismiss()
    }
}
