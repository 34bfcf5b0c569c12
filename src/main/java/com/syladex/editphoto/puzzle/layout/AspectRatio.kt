package com.syladex.editphoto.puzzle.layout

/** Width to height ratio of a collage, e.g. AspectRatio(4, 5). */
class AspectRatio(val width: Int, val height: Int)
