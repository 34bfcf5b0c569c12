/*
 * Fixed set of four edit function ids, each usable as an ItemModelId.
 */
package com.weldator.template.utils

import com.syladex.editphoto.model.ItemModelId

enum class FunctionEditId : ItemModelId {
    STOCK,
    PHOTOS,
    COLORS,
    GRADIENTS
}
