/* Stand-in for willy's ScaleRatingBar (not served here): Android's RatingBar, five stars in steps of 0.05. */
package com.willy.ratingbar

import android.content.Context
import android.util.AttributeSet
import android.widget.RatingBar

class ScaleRatingBar(context: Context, attrs: AttributeSet?) :
    RatingBar(context, attrs, android.R.attr.ratingBarStyleSmall) {
    init {
        numStars = 5
        stepSize = 0.05f
        setIsIndicator(true)
    }
}
