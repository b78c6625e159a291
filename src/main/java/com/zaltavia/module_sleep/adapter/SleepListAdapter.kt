/*
 * Binds sleep music items to rows of the item_sleep_picture layout. BaseQuickAdapter calls convert
 * once for each row it shows, and convert passes the row to bindItem. bindItem loads the item's
 * image with GlideEngine, sets the title, and picks a play or stop icon from the item's isplay
 * flag.
 */
package com.zaltavia.module_sleep.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zaltavia.module_sleep.R
import com.zaltavia.module_sleep.data.SleepMusicData
import com.zaltavia.utils.picture.GlideEngine

class SleepListAdapter(data: ArrayList<SleepMusicData.Items>) : BaseQuickAdapter<SleepMusicData.Items, BaseViewHolder>(R.layout.item_sleep_picture, data), LoadMoreModule {

    override fun convert(
        holder: BaseViewHolder,
        item: SleepMusicData.Items
    ) {
        bindItem(holder, item)
    }

    protected fun bindItem(
        holder: BaseViewHolder,
        item: SleepMusicData.Items
    ) {
        val imgSleepBg = holder.getView<ImageView>(R.id.iv_item_sleep_bg)
        val tvTitle = holder.getView<TextView>(R.id.tv_title)
        val ivState = holder.getView<ImageView>(R.id.iv_state)
        GlideEngine.createGlideEngine().loadBitmap(context, item.img_url, imgSleepBg)
        tvTitle.text = item.title
        // Both branches set an icon, so a reused row never keeps the state icon of the item it
        // showed before.
        if (item.isplay) ivState.setImageResource(R.mipmap.sleep_play) else ivState.setImageResource(R.mipmap.sleep_stop)
    }

}
