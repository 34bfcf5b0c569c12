package com.syladex.remove.background.rating

/** The answer given in the rating dialog: 4–5 stars, 1–3 stars, or "remind me later". */
enum class DialogRatingState { RATE_GOOD, RATE_BAD, COUNT_TIME }
