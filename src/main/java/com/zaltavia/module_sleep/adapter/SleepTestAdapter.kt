/*
 * Adapter over a list of strings that uses the item_sleep_picture row layout for each entry.
 * convert passes each row to bindItem, which leaves the row's views as they were inflated.
 */
package com.zaltavia.module_sleep.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zaltavia.module_sleep.R

class SleepTestAdapter(data: ArrayList<String>) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_sleep_picture, data), LoadMoreModule {

    override fun convert(
        holder: BaseViewHolder,
        item: String
    ) {
        bindItem(holder, item)
    }

    protected fun bindItem(
        holder: BaseViewHolder,
        item: String
    ) {
    }

}
