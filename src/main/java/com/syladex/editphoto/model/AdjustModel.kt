/*
 * Holds an adjustable item's value range, origin, current value and config template. getRange
 * turns the float range into integer slider bounds with the origin at 0, and updateCurrentValue
 * maps a slider position back through those same bounds, so both calls need the same range
 * argument. getRealConfig formats currentValue into the template.
 */
package com.syladex.editphoto.model

import java.text.MessageFormat

data class AdjustModel(
    override var name: String,
    override var code: ItemModelId,
    var config: String,
    override var icon: Int,
    override var iconSelected: Int,
    var minValue: Float,
    var maxValue: Float,
    var originValue: Float,
    var currentValue: Float = originValue,
    var parseValue: (String) -> String
) : ItemModel(name, code, icon, iconSelected) {
    // The argument names AdjustmentsData passes.
    constructor(
        name: String, code: ItemModelId, config: String, iconRes: Int, selectedIconRes: Int,
        minValue: Float, maxValue: Float, default: Float, getValueFunc: (String) -> String
    ) : this(name, code, config, iconRes, selectedIconRes, minValue, maxValue, default, default, getValueFunc)

    // The argument names StructureData passes (declared in another order so the JVM signatures differ).
    constructor(
        params: String, name: String, code: ItemModelId, imageRes: Int, selectedImageRes: Int,
        minValue: Float, maxValue: Float, defaultValue: Float, parseValue: (String) -> String
    ) : this(name, code, params, imageRes, selectedImageRes, minValue, maxValue, defaultValue, defaultValue, parseValue)

    fun getRealConfig(): String {
        // MessageFormat puts currentValue's text in place of {0}, and apostrophes in config act as
        // quote marks.
        return MessageFormat.format(config, currentValue.toString())
    }

    // Maps minValue..maxValue onto a slider range in which originValue sits at 0
    // and the longer side of the value range spans `range` steps.
    fun getRange(range: Int): RangeValue<Int, Int, Int> {
        val multiMax = range / (maxValue - originValue)
        val multiMin = range / (originValue - minValue)
        // The longer side of the range gets exactly range steps. For example, min 0, origin 1, max
        // 3 and range 100 give multiMax 50 and threshold false, so min is -50 and max is 100.
        val threshold = originValue - minValue > maxValue - originValue
        val min = if (threshold) {
            -range
        } else {
            ((minValue - originValue) * multiMax).toInt()
        }
        val max = if (!threshold) {
            range
        } else {
            ((maxValue - originValue) * multiMin).toInt()
        }
        // Places currentValue linearly between the bounds, and toInt truncates. In the example
        // above, currentValue 1 gives 50 - 50 = 0.
        val current =
            ((currentValue - minValue) / (maxValue - minValue) * (max - min)).toInt() + min
        return RangeValue(min, max, current)
    }

    fun updateCurrentValue(range: Int, process: Int) {
        val rangeValue = getRange(range)
        // Reverses getRange's mapping. With bounds -50..100, process 100 gives fraction 1 and so
        // maxValue, and process -50 gives minValue.
        val percentCurrentValue =
            ((process - rangeValue.min) / (rangeValue.max - rangeValue.min).toFloat())
        currentValue = minValue + (maxValue - minValue) * percentCurrentValue
    }


}
