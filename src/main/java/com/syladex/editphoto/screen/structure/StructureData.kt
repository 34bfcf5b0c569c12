/*
 * Builds the seven structure adjustments and turns them back into one config string. Each
 * AdjustModel pairs a command template holding a {0} slot with a slider range and default. It also
 * carries a parser that finds its own key in a saved config and returns the value text, or an
 * empty string. StructureActivity calls structureModes to build the list, restores values through
 * each parser, and later passes the models to structureConfig.
 */
package com.syladex.editphoto.screen.structure

import android.content.Context
import com.syladex.editphoto.R
import com.syladex.editphoto.extension.getParams
import com.syladex.editphoto.model.AdjustModel
import com.syladex.editphoto.model.ItemModel

object StructureData {

    /**
     * Appends each model's getRealConfig followed by one space, so configs "A" and "B" give "A B "
     * with a trailing space, and an empty list gives an empty string. Every item must be an
     * AdjustModel, otherwise the cast throws ClassCastException.
     */
    fun structureConfig(items: List<ItemModel>): String {
        return StringBuilder().apply {
            items.forEach { itemModel ->
                append((itemModel as AdjustModel).getRealConfig())
                append(" ")
            }
        }.toString()
    }

    /**
     * Returns fresh models on every call, so no slider value carries over between calls; labels
     * come from the string resources of the given context. The list order, with emboss before
     * sketch, differs from StructureCode and sets the order of the items and of the joined config.
     */
    fun structureModes(context: Context): MutableList<ItemModel> {
        val colorfulnessName = context.resources.getString(R.string.colorfulness)
        val sharpenName = context.resources.getString(R.string.sharpen)
        val embossName = context.resources.getString(R.string.emboss)
        val sketchName = context.resources.getString(R.string.sketch)
        val sobelEdgeName = context.resources.getString(R.string.sobel_edge)
        val hazeName = context.resources.getString(R.string.haze)
        val vignetteName = context.resources.getString(R.string.vignette)
        // Colorfulness and sketch templates take only the slider value after their key, so their
        // parsers return the whole text that getParams finds.
        return mutableListOf(
            AdjustModel(
                name = colorfulnessName,
                code = StructureCode.COLORFULNESS,
                params = "@adjust saturation {0}",
                imageRes = R.drawable.ic_structure_colorfull,
                selectedImageRes = R.drawable.ic_structure_colorfull,
                minValue = 0f,
                maxValue = 2f,
                defaultValue = 1f,
                parseValue = {
                    getParams(it, "adjust saturation")
                }
            ),
            AdjustModel(
                name = sharpenName,
                code = StructureCode.SHARPEN,
                params = "@adjust sharpen {0} 1",
                imageRes = R.drawable.ic_structure_sharpen,
                selectedImageRes = R.drawable.ic_structure_sharpen_selected,
                minValue = 0f,
                maxValue = 10f,
                defaultValue = 0f,
                parseValue = {
                    val result = getParams(it, "adjust sharpen")
                    if (result.isNotEmpty() && result.split(" ").isNotEmpty()) {
                        // Sharpen's template adds a fixed 1 after the value, so text such as "2.5
                        // 1" splits on spaces and only the first token, "2.5", becomes the slider
                        // value; an empty lookup yields "".
                        result.split(" ").first()
                    } else {
                        ""
                    }
                }
            ),
            AdjustModel(
                name = embossName,
                code = StructureCode.EMBOSS,
                params = "@style emboss {0} 5 0",
                imageRes = R.drawable.ic_structure_emboss,
                selectedImageRes = R.drawable.ic_structure_emboss_selected,
                minValue = 0f,
                maxValue = 1f,
                defaultValue = 0f,
                parseValue = {
                    val result = getParams(it, "style emboss")
                    if (result.isNotEmpty() && result.split(" ").isNotEmpty()) {
                        // Emboss carries two fixed numbers after the value, so "0.4 5 0" gives
                        // "0.4".
                        result.split(" ").first()
                    } else {
                        ""
                    }
                }
            ),
            AdjustModel(
                name = sketchName,
                code = StructureCode.SKETCH,
                params = "@style sketch {0}",
                imageRes = R.drawable.ic_structure_sketch,
                selectedImageRes = R.drawable.ic_structure_sketch_selected,
                minValue = 0f,
                maxValue = 1f,
                defaultValue = 0f,
                parseValue = {
                    getParams(it, "style sketch")
                }
            ),
            AdjustModel(
                name = sobelEdgeName,
                code = StructureCode.SOBEL_EDGE,
                params = "@style edge {0} 1",
                imageRes = R.drawable.ic_structure_edge,
                selectedImageRes = R.drawable.ic_structure_edge_selected,
                minValue = 0f,
                maxValue = 1f,
                defaultValue = 0f,
                parseValue = {
                    val result = getParams(it, "style edge")
                    if (result.isNotEmpty() && result.split(" ").isNotEmpty()) {
                        // Edge keeps the value and drops its fixed trailing 1.
                        result.split(" ").first()
                    } else {
                        ""
                    }
                }
            ),

            AdjustModel(
                name = hazeName,
                code = StructureCode.HAZE,
                params = "@style haze {0} 0 1 1 1",
                imageRes = R.drawable.ic_structure_haze,
                selectedImageRes = R.drawable.ic_structure_haze_selected,
                minValue = -0.5f,
                maxValue = 0.5f,
                defaultValue = 0f,
                parseValue = {
                    val result = getParams(it, "style haze")
                    if (result.isNotEmpty() && result.split(" ").isNotEmpty()) {
                        // Haze is the only slider centered on zero, running from -0.5 to 0.5; the
                        // four fixed numbers after the value are dropped.
                        result.split(" ").first()
                    } else {
                        ""
                    }
                }
            ),
            AdjustModel(
                name = vignetteName,
                code = StructureCode.VIGNETTE,
                params = "@vignette {0} 0.7",
                imageRes = R.drawable.ic_structure_vignette,
                selectedImageRes = R.drawable.ic_structure_vignette_selected,
                minValue = 0f,
                maxValue = 0.6f,
                defaultValue = 0.6f,
                parseValue = {
                    val result = getParams(it, "vignette")
                    if (result.isNotEmpty() && result.split(" ").isNotEmpty()) {
                        // Vignette's default sits at its 0.6 maximum, and the fixed 0.7 after the
                        // value is dropped when parsing.
                        result.split(" ").first()
                    } else {
                        ""
                    }
                }
            )
        )
    }
}
