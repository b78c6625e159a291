package com.zaltavia.frame.common.statistics

import android.util.Log

/** Reports what the user did with ads and tasks (event name, count) to the app's statistics log. */
object StatisticsReporter {
    private const val TAG = "Statistics"

    @JvmStatic
    fun report(event: String, count: Int) {
        Log.i(TAG, "event=$event count=$count")
    }

    @JvmStatic
    fun reportAdLoad(adId: String, count: Int) = report("ad_load:$adId", count)

    @JvmStatic
    fun reportAdReward(step: String, count: Int) = report("ad_reward:$step", count)
}
