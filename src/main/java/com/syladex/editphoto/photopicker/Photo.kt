package com.syladex.editphoto.photopicker

/** A device image, by file path. */
data class Photo(val path: String)

/** An album: the images of one folder (or of all folders). */
data class PhotoDirectory(val name: String, val photos: List<Photo>)
