/*
 * Answers whether the app currently holds a runtime permission, true only when the compat check
 * returns PERMISSION_GRANTED.
 */
package com.weldator.baseproject.utils.permisson

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

object PermissionUtils {
    fun checkPermissonAccept(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}
