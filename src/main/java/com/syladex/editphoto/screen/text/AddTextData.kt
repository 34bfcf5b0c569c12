/*
 * Holds the preset text styles and the colour and font choices, as hex colour strings and font
 * file names. Each preset pairs a text with two colours from these lists and a font picked by
 * position.
 */
package com.syladex.editphoto.screen.text

import android.content.Context
import com.syladex.editphoto.R
import com.syladex.editphoto.model.TextHeaderModel
import com.syladex.editphoto.model.TextModel

/** Preset text styles, in the page order of AddTextActivity, and the choices of the edit dialog. */
object AddTextData {
    val textColors = mutableListOf("#000000", "#ffffff", "#FBB418", "#E53935", "#1E88E5", "#43A047")
    /**
     * The first entry has eight hex digits; read as Android's #AARRGGBB its zero alpha makes it
     * transparent.
     */
    val backgroundColors = mutableListOf("#00000000", "#ffffff", "#000000", "#FBB418", "#E53935", "#1E88E5")
    /**
     * Presets index this list by position, so reordering it changes which preset gets which font.
     */
    val fonts = mutableListOf("avocado_creamy.ttf", "dejavu_sans_mono.ttf")

    fun getHeaders(context: Context) = listOf(
        TextHeaderModel(context.getString(R.string.phrase), true),
        TextHeaderModel(context.getString(R.string.captions)),
        TextHeaderModel(context.getString(R.string.quotes)),
        TextHeaderModel(context.getString(R.string.paragraphs))
    )

    fun getPhraseTexts(context: Context) = listOf(
        TextModel("Hello!!!", "#000000", "#ffffff", fonts[0]),
        TextModel("Good vibes", "#FBB418", "#00000000", fonts[1])
    )

    fun getCaptionsTexts(context: Context) = listOf(
        TextModel("Weekend mood", "#ffffff", "#000000", fonts[0])
    )

    fun getQuotesTexts(context: Context) = listOf(
        TextModel("Less is more", "#1E88E5", "#ffffff", fonts[1])
    )

    fun getParagraphsTexts(context: Context) = listOf(
        TextModel("A short line of text\nand a second one", "#000000", "#FBB418", fonts[0])
    )
}
