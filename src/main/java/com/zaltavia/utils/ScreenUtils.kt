package com.zaltavia.utils

object ScreenUtils {
    /** The screen's height in pixels. */
    @JvmStatic
    fun getScreenHeight(): Int = Utils.getAppContext().resources.displayMetrics.heightPixels
}
