/*
 * Callbacks the background picker pages use to change the template background.
 */
package com.weldator.template.screen.bottom.background

import android.graphics.drawable.Drawable

interface BackgroundControl {
    fun changeBackground(path: String)
    fun changeBackgroundColor(color: String)
    fun changeBackgroundDrawable(drawable: Drawable)
}
