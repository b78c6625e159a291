/*
 * Converts dp to whole pixels with the app's display density.
 */
package com.zaltavia.utils

object DensityUtils {
    /**
     * Adding 0.5 before truncating rounds to nearest: 10 dp at density 2.75 gives 27.5 + 0.5, so
     * 28.
     */
    @JvmStatic
    fun dp2px(dp: Float): Int = (dp * Utils.getAppContext().resources.displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun dp2px(dp: Int): Int = dp2px(dp.toFloat())
}
