package com.syladex.remove.background.model

/**
 * One background choice. A custom tile keeps a drawable id (as text) in frontGround and an empty
 * background; a downloaded style keeps file paths.
 */
data class BackgroundModel(
    var id: String? = null,
    var styleName: String = "",
    var imageThumb: String? = null,
    var background: String = "",
    var frontGround: String = "",
    var isSelect: Boolean = false,
    var progress: Boolean = false
)
