package com.zaltavia.utils

import kotlin.random.Random

object ErrorRateUtils {
    /** Whether this tap counts as a misclick, at [rate] percent (0 never, 100 always). */
    @JvmStatic
    fun isErrorClick(rate: Int): Boolean = Random.nextInt(100) < rate
}
