/*
 * Stand-in for the native-ad renderer over the CSJ/GDT ad SDKs (not served here): shows a plain
 * ad card in the container.
 */
package com.zaltavia.module_ad.manager

import android.app.Activity
import android.widget.FrameLayout
import android.widget.TextView
import com.zaltavia.module_ad.data.AdType

object NativeAdRenderer {
    @JvmStatic
    fun render(activity: Activity?, ad: AdType, container: FrameLayout) {
        container.removeAllViews()
        container.addView(TextView(container.context).apply { text = "广告 ${ad.type}" })
    }
}
