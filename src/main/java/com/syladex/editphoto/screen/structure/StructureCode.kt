/*
 * Identifies the seven structure filters, one per AdjustModel built in StructureData.
 */
package com.syladex.editphoto.screen.structure

import com.syladex.editphoto.model.ItemModelId

enum class StructureCode : ItemModelId {
    COLORFULNESS,
    SHARPEN,
    SKETCH,
    SOBEL_EDGE,
    EMBOSS,
    HAZE,
    VIGNETTE
}
