/*
 * Stand-in for the feed ads placed in a list, over the CSJ ad SDK (not served here): a plain ad
 * card (the TTNativeExpressAd stand-in) after every [INTERVAL] items of each page loaded.
 */
package com.zaltavia.module_ad.manager

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.zaltavia.module_ad.data.AdType

class FeedAdHelper(private val activity: Activity) {
    interface OnAdLoadListener {
        fun onAdLoaded(type: AdType)
    }

    interface OnItemChangeListener {
        fun onItemChanged(position: Int)
    }

    private var totalCount = 0
    private var pageCount = 0
    private var loadListener: OnAdLoadListener? = null
    private var changeListener: OnItemChangeListener? = null

    /** Items in the list, the page just loaded included. */
    fun setTotalCount(count: Int) { totalCount = count }
    /** Items of the page just loaded. */
    fun setPageCount(count: Int) { pageCount = count }
    fun setOnAdLoadListener(listener: OnAdLoadListener) { loadListener = listener }
    fun setOnItemChangeListener(listener: OnItemChangeListener) { changeListener = listener }

    /** Loads the page's ads; each arrives after a post, as from the SDK, with its list position, then shows as rendered. */
    fun load() {
        val start = totalCount - pageCount
        for (i in 1..pageCount / INTERVAL) {
            val position = start + i * INTERVAL + i - 1
            Handler(Looper.getMainLooper()).post {
                if (activity.isFinishing) return@post
                loadListener?.onAdLoaded(AdType("1", position, csj = TTNativeExpressAd(activity, "feed")))
                changeListener?.onItemChanged(position)
            }
        }
    }

    companion object {
        const val INTERVAL = 4
    }
}
