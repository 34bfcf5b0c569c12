/*
 * An open base whose properties AdjustModel overrides. isPro and isSelected default to false.
 */
package com.syladex.editphoto.model

open class ItemModel(open var name: String,open var code: ItemModelId,open var icon: Int, open var iconSelected: Int, open var isPro: Boolean = false, open var isSelected: Boolean = false)
