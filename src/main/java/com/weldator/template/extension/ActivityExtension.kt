/*
 * Builds an explicit Intent for a reified activity type and lets the caller configure it in a
 * lambda before starting it. One variant starts it from an Activity with a request code, the other
 * from any Context.
 */
package com.weldator.template.extension

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

/**
 * The default requestCode of -1 means no result is returned to onActivityResult.
 */
inline fun <reified T> Activity.lauchActivity(
    requestCode: Int = -1,
    options: Bundle? = null,
    noinline init: Intent.() -> Unit = {}) {

    val intent = newIntent<T>(this)
    intent.init()
    startActivityForResult(intent, requestCode, options)
}

inline fun <reified T> Context.lauchActivity(
    options: Bundle? = null,
    noinline init: Intent.() -> Unit = {}) {
    val intent = newIntent<T>(this)
    intent.init()
    startActivity(intent, options)
}

inline fun <reified T> newIntent(context: Context): Intent =
    Intent(context, T::class.java)
