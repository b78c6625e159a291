package com.zaltavia.frame.common.extensions

import android.os.Handler
import android.os.Looper
import com.zaltavia.frame.common.statistics.StatisticsReporter
import com.zaltavia.utils.ToastUtil

/** Runs [block] on the UI thread after [delayMillis]. */
fun postDelayed(delayMillis: Long, block: () -> Unit) {
    Handler(Looper.getMainLooper()).postDelayed(block, delayMillis)
}

/** A rewarded ad was closed: counted in the statistics. */
fun handleAdClose() {
    StatisticsReporter.report("ad_close", 1)
}

/** A rewarded ad was skipped: no reward. */
fun handleAdSkip() {
    ToastUtil.showToast("看完视频才能领取奖励哦")
}
