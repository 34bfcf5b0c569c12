/*
 * A plain data holder for an id, title, icon, width and height.
 */
package com.syladex.editphoto.model

data class ItemCrop(var id: Int, var title: String, var icon: Int, var width: Int, var height: Int)
