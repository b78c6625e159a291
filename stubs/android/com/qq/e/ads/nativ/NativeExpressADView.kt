/*
 * Stand-in for the GDT (Tencent ads) SDK's express ad view (com.qq.e, not served here): a plain
 * view that leaves its parent when destroyed.
 */
package com.qq.e.ads.nativ

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout

open class NativeExpressADView(context: Context) : FrameLayout(context) {
    fun destroy() {
        (parent as? ViewGroup)?.removeView(this)
    }
}
