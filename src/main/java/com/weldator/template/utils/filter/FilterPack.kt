/*
 * Builds the fixed, ordered list of six named photo filters for the filter panel. Each entry is
 * made by the private helper, which always stacks a brightness, a contrast and a saturation
 * sub-filter, so each entry passes only the values that differ from the helper's defaults.
 */
package com.weldator.template.utils.filter

import android.content.Context
import com.zomato.photofilters.imageprocessors.Filter
import com.zomato.photofilters.imageprocessors.subfilters.BrightnessSubFilter
import com.zomato.photofilters.imageprocessors.subfilters.ContrastSubFilter
import com.zomato.photofilters.imageprocessors.subfilters.SaturationSubfilter

/** The filters offered by the template filter panel, each built from brightness, contrast and saturation. */
object FilterPack {
    /**
     * A new list of new Filter objects is built on each call, so one caller's filters are never
     * shared with another's.
     */
    fun getFilterPack(context: Context): List<Filter> = listOf(
        filter("Bright", brightness = 30),
        filter("Vivid", contrast = 1.2f, saturation = 1.5f),
        filter("Fade", brightness = 20, contrast = 0.8f, saturation = 0.7f),
        filter("Mono", saturation = 0f),
        filter("Noir", contrast = 1.4f, saturation = 0f),
        filter("Warm", brightness = 10, saturation = 1.3f)
    )

    /**
     * All three sub-filters are added even at their defaults; for example, "Mono" gets brightness
     * 0 and contrast 1 next to saturation 0.
     */
    private fun filter(name: String, brightness: Int = 0, contrast: Float = 1f, saturation: Float = 1f) =
        Filter().apply {
            // Inside apply the bare name is the parameter, so this.name is needed to set the
            // Filter's property.
            this.name = name
            addSubFilter(BrightnessSubFilter(brightness))
            addSubFilter(ContrastSubFilter(contrast))
            addSubFilter(SaturationSubfilter(saturation))
        }
}
