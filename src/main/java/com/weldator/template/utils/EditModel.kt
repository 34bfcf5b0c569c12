/*
 * Mutable holder for one edit option: id, title, icon number and selected flag, each with a
 * default.
 */
package com.weldator.template.utils

data class EditModel(
    var id: Int = 0,
    var title: String = "",
    var icon: Int = 0,
    var isSelected: Boolean = false
)
