/*
 * Serializable holder of a drawable resource id, title and subtitle.
 */
package com.syladex.remove.background.model

import androidx.annotation.DrawableRes
import java.io.Serializable

class Intro(@DrawableRes val image: Int, val title: String, val subTitle: String) : Serializable
