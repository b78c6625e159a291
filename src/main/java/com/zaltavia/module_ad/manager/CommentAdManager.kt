/*
 * Stand-in for the express ad among a page's comments, over the CSJ ad SDK (not served here): the
 * banner's plain ad card in the comment slot.
 */
package com.zaltavia.module_ad.manager

import android.app.Activity
import android.widget.FrameLayout

class CommentAdManager(activity: Activity, container: FrameLayout) : BannerAdManager(activity, container) {
    interface OnMessageListener : BannerAdManager.OnMessageListener
    interface OnAdListener : BannerAdManager.OnAdListener

    override val slot = "comment"
}
