/*
 * Stand-in for the CSJ (Pangle) ad SDK's express ad (com.bytedance.sdk.openadsdk, not served
 * here): a plain ad card view for the slot it was loaded for.
 */
package com.bytedance.sdk.openadsdk

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

class TTNativeExpressAd(context: Context, slot: String) {
    val expressAdView: View = TextView(context).apply {
        text = "广告 · $slot"
        gravity = Gravity.CENTER
        minHeight = (context.resources.displayMetrics.density * 60).toInt()
        setBackgroundColor(Color.parseColor("#ECEFF1"))
        setTextColor(Color.parseColor("#607D8B"))
    }

    fun destroy() {
        (expressAdView.parent as? ViewGroup)?.removeView(expressAdView)
    }
}
