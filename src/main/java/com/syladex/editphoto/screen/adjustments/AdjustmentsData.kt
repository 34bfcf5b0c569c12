/*
 * Builds the filter command string for the photo adjustments and supplies the list of adjustment
 * models it is built from. adjustModels creates eight AdjustModel entries, each with a value
 * range, a default, a command template and a getValueFunc that reads its value back from a config
 * string. adjustConfig takes such a list and writes one command per plain adjustment, then a
 * single shl command from shadow and highlight and a single whitebalance command from temperature
 * and tint. Those two pairs each share one command, so they are built together rather than item by
 * item.
 */
package com.syladex.editphoto.screen.adjustments

import android.content.Context
import com.syladex.editphoto.R
import com.syladex.editphoto.extension.getParams
import com.syladex.editphoto.model.AdjustModel
import com.syladex.editphoto.model.ItemModel
import java.text.MessageFormat

object AdjustmentsData {

    /**
     * The result has each plain adjustment's getRealConfig text followed by a space, in list
     * order, then the shl command, a space, and the whitebalance command. The two paired commands
     * are always present, even when their items are missing from the list.
     */
    fun adjustConfig(items: List<ItemModel>): String {

        // Get the config of basic adjustments
        var result = items.filter {
            // These four codes are left out here because shadowHighlight and temperatureTint emit
            // them as paired commands; keeping them would add a second shl or whitebalance
            // command.
            it.code != AdjustmentsCode.SHADOW
                    && it.code != AdjustmentsCode.HIGHLIGHT
                    && it.code != AdjustmentsCode.TEMPERATURE
                    && it.code != AdjustmentsCode.TINT
        }.map {
            // The cast assumes every remaining item is an AdjustModel; any other ItemModel subtype
            // throws ClassCastException here.
            val model = it as AdjustModel
            "${model.getRealConfig()} "
        }.fold("") { x, y -> x + y }

        // Get the config of shadowHighlight and whiteBalance
        result = "$result${shadowHighlight(items)} ${temperatureTint(items)}"

        return result
    }

    private fun shadowHighlight(items: List<ItemModel>): String {
        // A missing SHADOW item or a null currentValue falls back to "0", so the command always
        // has two arguments.
        val shadowValue =
            (items.find { it.code == AdjustmentsCode.SHADOW } as AdjustModel?)
                ?.currentValue?.toString() ?: "0"
        val highlightValue =
            (items.find { it.code == AdjustmentsCode.HIGHLIGHT } as AdjustModel?)
                ?.currentValue?.toString() ?: "0"

        // Both arguments are already strings, so MessageFormat inserts them verbatim and does not
        // apply locale number formatting such as grouping separators. Shadow fills {0} and
        // highlight fills {1}; the getValueFunc lambdas in adjustModels read them back in that
        // same order.
        return MessageFormat.format(
            "@adjust shl {0} {1}",
            shadowValue,
            highlightValue
        )
    }

    /**
     * Temperature and tint are handled the same way as shadow and highlight: a missing item or
     * null value becomes "0", temperature goes into {0} and tint into {1}.
     */
    private fun temperatureTint(items: List<ItemModel>): String {
        val temperatureValue =
            (items.find { it.code == AdjustmentsCode.TEMPERATURE } as AdjustModel?)
                ?.currentValue?.toString() ?: "0"
        val tintValue =
            (items.find { it.code == AdjustmentsCode.TINT } as AdjustModel?)
                ?.currentValue?.toString() ?: "0"

        return MessageFormat.format(
            "@adjust whitebalance {0} {1}",
            temperatureValue,
            tintValue
        )
    }

    /**
     * Returns a new mutable list on each call, with display names resolved from the given
     * context's resources. Items that share a command split the parameter text on single spaces.
     * Shadow and temperature take token 0, while highlight and tint take token 1 only when at
     * least two tokens exist, otherwise "". For example, if getParams returns "-50 20" for a shl
     * config, shadow reads "-50" and highlight reads "20". Shadow's range is -200..100 and
     * highlight's is -100..200; tint defaults to 1 within 0..5.
     */
    fun adjustModels(context: Context): MutableList<ItemModel> {
        return mutableListOf(
            AdjustModel(
                name = context.resources.getString(R.string.brightness),
                code = AdjustmentsCode.BRIGHTNESS,
                config = "@adjust brightness {0}",
                iconRes = R.drawable.ic_adjust_light,
                selectedIconRes = R.drawable.ic_adjust_light_selected,
                minValue = -1f,
                maxValue = 1f,
                default = 0f,
                getValueFunc = { config -> config.getParams("adjust brightness") }
            ),
            AdjustModel(
                name = context.resources.getString(R.string.contrast),
                code = AdjustmentsCode.CONTRAST,
                config = "@adjust contrast {0}",
                iconRes = R.drawable.ic_adjust_contrast,
                selectedIconRes = R.drawable.ic_adjust_contrast_selected,
                minValue = 0.5f,
                maxValue = 1.5f,
                default = 1f,
                getValueFunc = { config -> config.getParams("adjust contrast") }
            ),
            AdjustModel(
                name = context.resources.getString(R.string.highlight),
                code = AdjustmentsCode.HIGHLIGHT,
                config = "@adjust shl {0} {1}",
                iconRes = R.drawable.ic_adjust_highlight,
                selectedIconRes = R.drawable.ic_adjust_highlight_selected,
                minValue = -100f,
                maxValue = 200f,
                default = 0f,
                getValueFunc = { config ->
                    val params = config.getParams("adjust shl")
                    if (params.isNotEmpty() && params.split(" ").size > 1)
                        params.split(" ")[1] else ""
                }
            ),
            AdjustModel(
                name = context.resources.getString(R.string.shadow),
                code = AdjustmentsCode.SHADOW,
                config = "@adjust shl {0} {1}",
                iconRes = R.drawable.ic_adjust_shadow,
                selectedIconRes = R.drawable.ic_adjust_shadow_selected,
                default = 0f,
                minValue = -200f,
                maxValue = 100f,
                getValueFunc = { config ->
                    val params = config.getParams("adjust shl")
                    if (params.isNotEmpty() && params.split(" ").isNotEmpty())
                        params.split(" ")[0] else ""
                }
            ),
            AdjustModel(
                name = context.resources.getString(R.string.exposure),
                code = AdjustmentsCode.EXPOSURE,
                config = "@adjust exposure {0}",
                iconRes = R.drawable.ic_adjust_exposure,
                selectedIconRes = R.drawable.ic_adjust_exposure_selected,
                minValue = -2f,
                maxValue = 2f,
                default = 0f,
                getValueFunc = { config -> config.getParams("adjust exposure") }
            ),
            AdjustModel(
                name = context.resources.getString(R.string.saturation),
                code = AdjustmentsCode.SATURATION,
                config = "@adjust saturation {0}",
                iconRes = R.drawable.ic_adjust_saturation,
                selectedIconRes = R.drawable.ic_adjust_saturation_selected,
                default = 1f,
                minValue = 0f,
                maxValue = 2f,
                getValueFunc = { config -> config.getParams("adjust saturation") }
            ),
            AdjustModel(
                name = context.resources.getString(R.string.temperature),
                code = AdjustmentsCode.TEMPERATURE,
                config = "@adjust whitebalance {0} {1}",
                iconRes = R.drawable.ic_adjust_temperature,
                selectedIconRes = R.drawable.ic_adjust_temperature_selected,
                default = 0f,
                minValue = -1f,
                maxValue = 1f,
                getValueFunc = { config ->
                    val params = config.getParams("adjust whitebalance")
                    if (params.isNotEmpty() && params.split(" ").isNotEmpty())
                        params.split(" ")[0] else ""
                }
            ),
            AdjustModel(
                name = context.resources.getString(R.string.tint),
                code = AdjustmentsCode.TINT,
                config = "@adjust whitebalance {0} {1}",
                iconRes = R.drawable.ic_adjust_tint,
                selectedIconRes = R.drawable.ic_adjust_tint_selected,
                minValue = 0f,
                maxValue = 5f,
                default = 1f,
                getValueFunc = { config ->
                    val params = config.getParams("adjust whitebalance")
                    if (params.isNotEmpty() && params.split(" ").size > 1)
                        params.split(" ")[1] else ""
                }
            )
        )
    }
}
