/*
 * Lists the eight adjustment kinds, brightness through tint, as ItemModelId constants.
 */
package com.syladex.editphoto.screen.adjustments

import com.syladex.editphoto.model.ItemModelId

enum class AdjustmentsCode : ItemModelId{
    BRIGHTNESS,
    EXPOSURE,
    CONTRAST,
    HIGHLIGHT,
    SHADOW,
    SATURATION,
    TEMPERATURE,
    TINT
}
