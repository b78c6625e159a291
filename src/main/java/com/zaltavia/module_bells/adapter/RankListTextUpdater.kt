/*
 * Fills three text views with a numbered list of three random entries from the ring-data.json
 * asset. The asset is read off the calling thread, and the views are written on the UI thread.
 */
package com.zaltavia.module_bells.adapter

import android.widget.TextView

import com.zaltavia.frame.common.extensions.ThreadExt
import com.zaltavia.module_bells.data.BellsData
import com.zaltavia.utils.GsonUtil
import com.zaltavia.utils.ResUtils

internal class RankListTextUpdater(
    private val first: TextView,
    private val second: TextView,
    private val third: TextView
) :
    Runnable {
    override fun run() {
        val list = GsonUtil.GsonToList(ResUtils.getAssets("ring-data.json"), BellsData::class.java)
        // Each run shuffles again and gives a new random pick, and the asset needs at least three
        // entries.
        val picked = list.shuffled().take(3)
        ThreadExt.runOnUiThread {
            first.text = "1.${picked[0].name}-${picked[0].artist}"
            second.text = "2.${picked[1].name}-${picked[1].artist}"
            third.text = "3.${picked[2].name}-${picked[2].artist}"
        }
    }
}
