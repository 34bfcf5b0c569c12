package com.weldator.template.model

import android.graphics.Bitmap
import com.zomato.photofilters.imageprocessors.Filter

/** A filter of the filter panel with its preview; the default filter changes nothing ("original"). */
class FilterModel {
    var filterName: String? = null
    var filter: Filter = Filter()
    var image: Bitmap? = null
}
