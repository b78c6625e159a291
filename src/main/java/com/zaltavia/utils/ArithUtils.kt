package com.zaltavia.utils

import java.math.BigDecimal
import java.math.RoundingMode

object ArithUtils {
    /** [number] with two decimals, rounded half up ("12.5" -> "12.50"). */
    @JvmStatic
    fun formatTwo(number: String): String = BigDecimal(number).setScale(2, RoundingMode.HALF_UP).toPlainString()
}
