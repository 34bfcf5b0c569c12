package com.weldator.template.model

import java.io.Serializable

/**
 * A template of the catalogue: its files live in filesDir/template/<resource>. Passed to TemplateActivity
 * as a Serializable extra and kept inside Category.lstChild in Room as JSON.
 */
class ParentTemplate(
    var resource: String = "",
    var ratioWH: Float = 1f,
    var lstTempChild: MutableList<Template> = mutableListOf(),
    var version: Int = 0,
    var premium: Boolean = false,
    var priority: Int = 0,
    var isAds: Boolean = false
) : Serializable
