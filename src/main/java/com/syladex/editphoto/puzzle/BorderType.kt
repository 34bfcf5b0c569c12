/*
 * Declares two border kinds, LINE and CORNER, as enum constants.
 */
package com.syladex.editphoto.puzzle

enum class BorderType {
    LINE,
    CORNER
}
