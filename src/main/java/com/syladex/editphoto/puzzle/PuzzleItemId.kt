/*
 * Tags each collage tool item as an ItemModelId, one constant per tool PuzzleData builds.
 */
package com.syladex.editphoto.puzzle

import com.syladex.editphoto.model.ItemModelId

enum class PuzzleItemId : ItemModelId {
    LAYOUT,
    BORDER,
    RATIO,
    BACKGROUND,
    REPLACE,
    FILTER,
    ROTATE,
    FLIP_VERTICAL,
    FLIP_HORIZONTAL
}
