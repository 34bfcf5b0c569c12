/*
 * Carries one image post's owner, image, size, counters and liked/saved flags as a mutable value
 * that implements Serializable, so it can be serialized whole.
 */
package com.syladex.editphoto.discovery.model

import java.io.Serializable

/**
 * All parameters have defaults, so a no-argument constructor also exists.
 */
data class CreativeModel(
    var id: String = "",
    var ownerId: String = "",
    var ownerName: String = "",
    var ownerAvatarUrl: String = "",
    var imageUrl: String = "",
    var thumbUrl: String = "",
    var width: Int = 0,
    var height: Int = 0,
    var description: String = "",
    var timeCreated: Long = 0,
    var viewCount: Int = 0,
    var likeCount: Int = 0,
    var savedCount: Int = 0,
    var liked: Boolean = false,
    var saved: Boolean = false,
    var isAds: Boolean = false
) : Serializable
