package com.zaltavia.utils

import android.app.Activity
import android.graphics.Color
import android.view.View

object StatusBarUtils {
    /** Lets the page draw under a transparent status bar, with dark icons when [dark]. */
    @JvmStatic
    @JvmOverloads
    fun transparencyBar(activity: Activity, dark: Boolean = true) {
        val window = activity.window
        window.statusBarColor = Color.TRANSPARENT
        var flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        if (dark) flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.decorView.systemUiVisibility = flags
    }
}
