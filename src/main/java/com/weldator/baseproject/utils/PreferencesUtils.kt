/*
 * Reads and writes boolean flags in one private preferences file named after the app package plus
 * "_preferences".
 */
package com.weldator.baseproject.utils

import android.content.Context
import android.content.SharedPreferences

/** App-wide SharedPreferences; [init] runs once in the Application. */
object PreferencesUtils {
    /**
     * Set only by init; any get or put before it throws UninitializedPropertyAccessException.
     */
    private lateinit var preferences: SharedPreferences

    fun init(context: Context) {
        preferences = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = preferences.getBoolean(key, defaultValue)

    fun putBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }
}
