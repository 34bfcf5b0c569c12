/*
 * Base for screens built on view binding. It adds a one-second double-tap guard, a single pending
 * permission callback, and hiding the keyboard when the user touches outside the focused field.
 * The binding is created on its first read, which is setContentView in onCreate, so initView and
 * initListener can both use it. requestPermission keeps only one listener: a second request made
 * before the first answer replaces it, and onRequestPermissionsResult clears it before calling it.
 */
package com.weldator.baseproject.activity

import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.weldator.baseproject.listener.EzItemListener
import com.weldator.baseproject.utils.HelperFunctions
import com.weldator.baseproject.utils.KeyboardUtils

/**
 * onCreate inflates [getViewBinding], sets its root as content, then calls [initView] and
 * [initListener].
 */
abstract class BaseActivity<B : ViewBinding?> : AppCompatActivity() {

    /**
     * getViewBinding runs once, on the first read of binding.
     */
    val binding: B by lazy { getViewBinding() }

    /**
     * Holds the listener while a request is pending; a newer request overwrites it.
     */
    private var permissionListener: EzItemListener<Boolean>? = null
    /**
     * 0 means no tap has been accepted yet, so the first tap always passes.
     */
    private var lastClickTime = 0L

    abstract fun getViewBinding(): B

    open fun initView() {}

    open fun initListener() {}

    /** Views whose touches don't hide the keyboard. */
    open val viewException: Array<View?>
        get() = arrayOf()

    /** A touch outside the focused EditText hides the keyboard while this is true. */
    open fun autoHideKeyboard(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws if getViewBinding returns null, which the nullable B allows.
        setContentView(binding!!.root)
        initView()
        initListener()
    }

    fun toast(msg: String?) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    /** True when the last accepted tap was less than a second ago (the tap is to be ignored). */
    fun aVoidDoubleClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        // Example: after a tap accepted at 5000 ms, a tap at 5800 returns true and leaves
        // lastClickTime unchanged, while a tap at 6000 is accepted and becomes the new reference.
        // Rejected taps do not extend the window.
        if (lastClickTime != 0L && now - lastClickTime < 1000) return true
        lastClickTime = now
        return false
    }

    /** Gives the listener true once every permission is granted, false if any is refused. */
    fun requestPermission(listener: EzItemListener<Boolean>, vararg permissions: String) {
        // If every permission is already granted, the listener is answered at once and not stored.
        // An empty permissions list also counts as granted, because all is true on an empty list.
        if (permissions.all { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }) {
            listener.onItemClick(true)
            return
        }
        permissionListener = listener
        // Android answers later through onRequestPermissionsResult with REQUEST_PERMISSION.
        ActivityCompat.requestPermissions(this, permissions, REQUEST_PERMISSION)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != REQUEST_PERMISSION) return
        val listener = permissionListener
        // The field is cleared before the call, so a listener that requests again stores a fresh
        // listener.
        permissionListener = null
        // Android delivers an empty grantResults when the request is interrupted; that counts as
        // refused here.
        listener?.onItemClick(grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED })
    }

    /** Lays the activity out under a transparent status bar. */
    fun setStatusBarHomeTransparent(activity: Activity) {
        HelperFunctions.setWindowFlag(activity, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false)
        // LAYOUT_FULLSCREEN lets content draw under the status bar, and LAYOUT_STABLE keeps the
        // layout insets steady when the bars show or hide.
        activity.window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        activity.window.statusBarColor = Color.TRANSPARENT
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val focus = currentFocus
        // This only hides the keyboard and clears focus; the event is still dispatched below, so
        // the touched view receives it too.
        if (ev.action == MotionEvent.ACTION_DOWN && autoHideKeyboard() && focus is EditText &&
            !isTouchInside(focus, ev) && viewException.none { it != null && isTouchInside(it, ev) }
        ) {
            KeyboardUtils.hideSoftKeyboard(this)
            focus.clearFocus()
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun isTouchInside(view: View, ev: MotionEvent): Boolean {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        // Both sides use screen coordinates (getLocationOnScreen and rawX/rawY), so nested or
        // scrolled views need no offset.
        return Rect(location[0], location[1], location[0] + view.width, location[1] + view.height)
            .contains(ev.rawX.toInt(), ev.rawY.toInt())
    }

    companion object {
        /**
         * Every permission result with this code is sent to permissionListener.
         */
        private const val REQUEST_PERMISSION = 1001
    }
}
