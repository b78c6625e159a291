/*
 * Builds, in code, a small orange square holding a text line above a horizontal bar, and attaches
 * it to the Activity's content frame. A reward control calls show, then setProgress on timer
 * ticks, showReward once the reward is claimed, and dismiss when it is destroyed.
 */
package com.zaltavia.module_caipu.view.timerReward

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.zaltavia.utils.DensityUtils

/**
 * The browse reward's float window at the page's right edge: while the timer runs, the seconds
 * read of all and a bar; then the amount received.
 */
open class TimerRewardFloatWindow(private val activity: FragmentActivity) {
    private val bar = ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal)
    private val text = TextView(activity).apply {
        gravity = Gravity.CENTER
        textSize = 12f
        setTextColor(Color.WHITE)
    }
    val view: View = LinearLayout(activity).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER
        setPadding(DensityUtils.dp2px(8), 0, DensityUtils.dp2px(8), 0)
        setBackgroundColor(Color.parseColor("#E8541E"))
        addView(text)
        addView(bar, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(6)))
    }

    fun show() {
        // A set parent means the view is already attached, and adding it again would fail, so this
        // returns. After dismiss clears the parent, show can attach it again.
        if (view.parent != null) return
        // The panel is 76 dp square, pinned to the right edge and centred vertically over the page
        // content.
        val size = DensityUtils.dp2px(76)
        activity.findViewById<FrameLayout>(android.R.id.content)
            .addView(view, FrameLayout.LayoutParams(size, size, Gravity.END or Gravity.CENTER_VERTICAL))
    }

    /** Shows [progress] of [total] (timer steps) as seconds read of all. */
    @SuppressLint("SetTextI18n")
    fun setProgress(progress: Float, total: Float) {
        // The bar values and the seconds are both truncated by toInt, so a fraction shows only
        // once it completes a whole step or second; 12.9 seconds reads as 12.
        bar.max = total.toInt()
        bar.progress = progress.toInt()
        text.text = "阅读奖励\n${ITimer.getTimeFrmProgress(progress).toInt()}/${ITimer.getTimeFrmProgress(total).toInt()}秒"
    }

    @SuppressLint("SetTextI18n")
    fun showReward(amount: Int, coin: Boolean) {
        // Fills the bar to its max whatever the last tick showed, then swaps the text for the
        // amount and its unit.
        bar.progress = bar.max
        text.text = "+$amount\n" + if (coin) "金币" else "元"
    }

    /**
     * Does nothing when the view is not attached, so it may be called more than once.
     */
    fun dismiss() {
        (view.parent as? ViewGroup)?.removeView(view)
    }
}

/** The float window of [NewsRewardNewControl]. */
class TimerRewardFloatNewWindow(activity: FragmentActivity) : TimerRewardFloatWindow(activity)
