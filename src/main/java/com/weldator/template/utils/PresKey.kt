/*
 * Holds one shared string key whose value equals the constant's own name.
 */
package com.weldator.template.utils

object PresKey {
    const val STICKER_OFFLINE_KEY = "STICKER_OFFLINE_KEY"
}
