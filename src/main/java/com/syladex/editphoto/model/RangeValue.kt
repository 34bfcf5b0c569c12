/*
 * A generic immutable triple. getRange fills it with Int min, max and current.
 */
package com.syladex.editphoto.model

data class RangeValue<A, B, C>(val min: A, val max: B, val current: C)
