package com.zaltavia.module_findyr.widget

import android.app.Activity
import androidx.appcompat.app.AlertDialog

/** Asked before leaving a task video: stay and keep watching, or leave the page without the reward. */
object WatchVideoTipsDialog {
    fun show(activity: Activity) {
        AlertDialog.Builder(activity)
            .setTitle("确定要离开吗？")
            .setMessage("看完视频才能领取奖励，现在离开将拿不到奖励")
            .setPositiveButton("继续观看", null)
            .setNegativeButton("离开") { _, _ -> activity.finish() }
            .show()
    }
}
