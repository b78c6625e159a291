/*
 * Implements the video player's Controller callbacks for one task step. onProgress turns position
 * and duration into the seconds left, a percent text and the progress bar; onCompletion sends
 * completeStep with the step id and, when the answer's code is 200, reveals the hint box and
 * toasts the reward with the server's message, otherwise toasts the message alone.
 */
package com.zaltavia.module_findyr.view

import android.content.Context
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import com.leo.android.videoplayer.PlayerAttachListManager
import com.zaltavia.module_findyr.api.FindyrApi
import com.zaltavia.module_findyr.api.findyrRequest

/**
 * Shows the seconds left and the share watched of a task video; once it is watched to the end,
 * completes step [stepId] through completeStep and shows [boxHint].
 */
class VideoControlView(
    private val context: Context,
    private val tvSecond: TextView,
    private val tvProgress: TextView,
    private val progress: ProgressBar,
    private val boxHint: View,
    private val price: String,
    private val stepId: Int
) : PlayerAttachListManager.Controller {

    override fun onProgress(position: Int, duration: Int) {
        // A zero or unknown duration would divide by zero, so such ticks are ignored.
        if (duration <= 0) return
        // Multiplying by 100L keeps position * 100 from overflowing Int on long videos; 45000 of
        // 60000 ms gives 75.
        val percent = (position * 100L / duration).toInt()
        // Adding 999 rounds the remaining milliseconds up: 1500 ms left shows "2s", and "0s"
        // appears only at the very end.
        tvSecond.text = "${(duration - position + 999) / 1000}s"
        tvProgress.text = "$percent%"
        progress.progress = percent
    }

    override fun onCompletion() {
        // The body is {"step_id": stepId}, signed by findyrRequest.
        findyrRequest(mapOf("step_id" to stepId), FindyrApi::completeStep).subscribe({
            if (it.code == 200) boxHint.visibility = View.VISIBLE
            toast(if (it.code == 200) "+${price}元 ${it.msg}" else it.msg)
        }, { toast(it.message) })
    }

    private fun toast(msg: String?) = Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
}
