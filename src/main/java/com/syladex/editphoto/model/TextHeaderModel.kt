/*
 * A header label with a mutable selected flag, unselected by default.
 */
package com.syladex.editphoto.model

class TextHeaderModel(val header: String, var isSelected: Boolean = false)
