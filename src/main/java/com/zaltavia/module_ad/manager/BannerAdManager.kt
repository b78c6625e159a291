/*
 * Stand-in for the banner express ad over the CSJ ad SDK (not served here): loads a plain ad card
 * (the TTNativeExpressAd stand-in) into its container and reports it loaded and shown; a tap on
 * the card closes it.
 */
package com.zaltavia.module_ad.manager

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.TTNativeExpressAd

open class BannerAdManager(private val activity: Activity, private val container: FrameLayout) {
    interface OnMessageListener {
        fun onMessage(message: String?)
    }

    interface OnAdListener {
        fun onAdLoaded(ad: TTNativeExpressAd?)
        fun onAdExposed()
        fun onAdClosed()
    }

    protected open val slot = "banner"
    private var ad: TTNativeExpressAd? = null
    private var messageListener: OnMessageListener? = null
    private var adListener: OnAdListener? = null

    fun setOnMessageListener(listener: OnMessageListener) { messageListener = listener }
    fun setOnAdListener(listener: OnAdListener) { adListener = listener }

    /** Loads a new ad in place of the shown one; the listeners hear of it after a post, as from the SDK. */
    fun loadAd() {
        Handler(Looper.getMainLooper()).post {
            if (activity.isFinishing) return@post
            ad?.destroy()
            val loaded = TTNativeExpressAd(activity, slot).also { ad = it }
            messageListener?.onMessage("${slot}_loaded")
            adListener?.onAdLoaded(loaded)
            loaded.expressAdView.setOnClickListener {
                setHidden(true)
                adListener?.onAdClosed()
            }
            container.removeAllViews()
            container.addView(loaded.expressAdView)
            setHidden(false)
            adListener?.onAdExposed()
        }
    }

    fun setHidden(hidden: Boolean) {
        container.visibility = if (hidden) View.GONE else View.VISIBLE
    }

    fun destroy() {
        ad?.destroy()
        ad = null
    }
}
