package com.weldator.template.model

import android.text.Layout
import java.io.Serializable

/**
 * One layer of a template as stored under template/<cat>/template/<parent>/data/<item>. `source` is a
 * file name inside the template's folder; `type` is one of TemplateActivity.TYPE_*.
 */
class Template(
    var id: Int = 0,
    var type: String = "",
    var source: String = "",
    var title: String = "",
    var font: String = "",
    var color: String? = null,
    var textAlign: Layout.Alignment = Layout.Alignment.ALIGN_CENTER,
    var ratioDx: Float = 0f,
    var ratioDy: Float = 0f,
    var ratioWithParent: Float = 1f,
    var ratioWH: Float = 1f,
    var degrees: Float = 0f,
    var isLock: Boolean = false
) : Serializable
