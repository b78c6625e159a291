/*
 * Stand-in for the rewarded-video ad loader over the CSJ/GDT ad SDKs (not served here): each ad
 * "plays" at once and completes with its reward, reported to the listeners set (after a post, so
 * listeners set right after the load call hear it).
 */
package com.zaltavia.module_ad.manager

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View

class AdLoader(private val activity: Activity?) {
    interface AdLoadListener {
        fun onLoad(ad_id: String?) {}
        fun onLoadSuccess() {}
        fun onLoadFailed() {}
        fun onRewardAnimationEnd() {}
    }

    /** The new-user package's ad: a first ad, and a second when the first fails. */
    interface AdRewardListener {
        fun onAdShown()
        fun onFirstReward()
        fun onFirstSkip()
        fun onSecondReward()
        fun onSecondSkip()
        fun onAdReward()
        fun onAdError()
        fun onAdClosed()
        fun onCancel()
        fun onRetry()
    }

    /** The task center's ads: a primary ad, a backup, and a reward without ad when both fail. */
    interface ExpressCallback {
        fun onAdShow()
        fun onPrimaryReward()
        fun onPrimaryClose()
        fun onBackupReward()
        fun onBackupClose()
        fun onVideoComplete()
        fun onAdClick()
        fun onSkippedVideo()
        fun onAdError()
        fun onFallbackReward()
    }

    interface BrowseExpressCallback : ExpressCallback

    private var loadListener: AdLoadListener? = null
    private var rewardListener: AdRewardListener? = null
    private var expressCallback: ExpressCallback? = null

    fun setAdLoadListener(listener: AdLoadListener) { loadListener = listener }
    fun setOnRewardListener(listener: AdRewardListener) { rewardListener = listener }
    fun setExpressCallback(callback: ExpressCallback) { expressCallback = callback }
    fun setBrowseExpressCallback(callback: BrowseExpressCallback) { expressCallback = callback }

    /** Plays the new-user package's ad. */
    fun load() = play {
        loadListener?.onLoad(AD_ID)
        rewardListener?.onAdShown()
        rewardListener?.onFirstReward()
    }

    /** Plays the ad of the timed coin [id] (slot [type]). */
    fun loadMeta(id: Int, count: Int, view: View, type: Int) = playExpress()

    /** Plays the ad of a browse coin taken [multiple] times. */
    fun loadBrowseMeta(multiple: Int, view: View) = playExpress()

    private fun playExpress() = play {
        loadListener?.onLoadSuccess()
        expressCallback?.onPrimaryReward()
        expressCallback?.onPrimaryClose()
    }

    private fun play(block: () -> Unit) {
        Handler(Looper.getMainLooper()).post { if (activity?.isFinishing != true) block() }
    }

    companion object {
        const val AD_ID = "reward_video"
    }
}
