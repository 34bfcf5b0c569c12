package com.weldator.baseproject.listener

/** Callback with one value (a clicked item, a permission result...). */
fun interface EzItemListener<T> {
    fun onItemClick(item: T)
}
