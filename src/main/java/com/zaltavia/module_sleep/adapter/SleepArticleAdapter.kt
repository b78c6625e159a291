/*
 * Binds SleepArticleData.Items to rows of item_sleep_article, starting from the list the caller
 * passes in.
 */
package com.zaltavia.module_sleep.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zaltavia.module_sleep.R
import com.zaltavia.module_sleep.data.SleepArticleData

/** One row per article: its topic, the short text and the time. */
class SleepArticleAdapter(data: ArrayList<SleepArticleData.Items>) :
    BaseQuickAdapter<SleepArticleData.Items, BaseViewHolder>(R.layout.item_sleep_article, data) {

    /**
     * topic, scot and ctime go straight into the three text views with no formatting, so ctime
     * shows exactly as received.
     */
    override fun convert(holder: BaseViewHolder, item: SleepArticleData.Items) {
        holder.setText(R.id.tv_title, item.topic)
            .setText(R.id.tv_content, item.scot)
            .setText(R.id.tv_time, item.ctime)
    }
}
