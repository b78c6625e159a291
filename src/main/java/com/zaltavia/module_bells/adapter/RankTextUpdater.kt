/*
 * Runnable that parses the ring-data.json asset into BellsData items, shuffles them and shows the
 * first three as a numbered ranking. Reading and parsing happen on whichever thread calls run.
 */
package com.zaltavia.module_bells.adapter

import android.widget.TextView

import com.zaltavia.frame.common.extensions.ThreadExt
import com.zaltavia.module_bells.data.BellsData
import com.zaltavia.utils.GsonUtil
import com.zaltavia.utils.ResUtils

internal class RankTextUpdater(
    private val first: TextView,
    private val second: TextView,
    private val third: TextView
) :
    Runnable {
    override fun run() {
        // The asset is parsed again on every run; no list is kept between runs.
        val list = GsonUtil.GsonToList(ResUtils.getAssets("ring-data.json"), BellsData::class.java)
        val picked = list.shuffled().take(3)
        // Views are only updated inside this block, which needs at least three entries for picked[0] to
        // picked[2].
        ThreadExt.runOnUiThread {
            // For an entry with name A and artist B, this view shows "1.A-B".
            first.text =
                "1.${picked[0].name}-${picked[0].artist}"
            second.text =
                "2.${picked[1].name}-${picked[1].artist}"
            third.text =
                "3.${picked[2].name}-${picked[2].artist}"
        }
    }
}
