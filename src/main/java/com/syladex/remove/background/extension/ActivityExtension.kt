/*
 * Reified helpers for starting an activity of type T, letting callers fill in the Intent with an
 * init block.
 */
package com.syladex.remove.background.extension

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

inline fun <reified T> Activity.lauchActivity (
        requestCode:Int = -1,
        options:Bundle? = null,
        init: Intent.() -> Unit = {}
) {
    val intent = Intent(this, T::class.java)
    intent.init()
    // With the default requestCode of -1 no result is delivered back, so this acts as a plain
    // start.
    startActivityForResult(intent, requestCode, options)
}

inline fun <reified T> Context.lauchActivity (
        options:Bundle? = null,
        init: Intent.() -> Unit = {}
) {
    val intent = Intent(this, T::class.java).apply { init() }
    startActivity(intent, options)
}

inline fun <reified T> newIntent(context: Context) : Intent {
    return Intent(context, T::class.java)
}
