/*
 * Binds recipe cards for the home and search grids, and lays an ad card over the cover for ad
 * items. convert first strips any ad card left in a recycled cell, then attaches the cached card
 * for this item's ad. It then binds the cover, title, author, likes and video mark.
 */
package com.zaltavia.module_caipu.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zaltavia.module_ad.data.AdType
import com.zaltavia.module_caipu.R
import com.zaltavia.module_common.data.CategoryData

/** The recipe grid: cover (marked when a video), title, author and likes, or an ad's card; it can take further pages. */
class HomeAdapter(data: ArrayList<CategoryData.BusData>) :
    BaseQuickAdapter<CategoryData.BusData, BaseViewHolder>(R.layout.item_home_recipe, data), LoadMoreModule {
    /** The card shown for each ad item. */
    val adCache = HashMap<AdType, View>()

    override fun convert(holder: BaseViewHolder, item: CategoryData.BusData) {
        val cover = holder.getView<ImageView>(R.id.iv_cover)
        val frame = cover.parent as FrameLayout
        // Cells are recycled, so a card tagged AD from an earlier item is removed first; without
        // this step an ordinary recipe would show a stale ad.
        frame.findViewWithTag<View>(AD)?.let(frame::removeView)
        // An ad item needs a csj express view or a gdt view, or !! throws. The card is built once
        // per ad and reused. A view can have only one parent, so the card is detached from any
        // cell still holding it before addView.
        item.adData?.takeIf { item.isAd }?.let { ad ->
            val card = adCache.getOrPut(ad) { (ad.csj?.expressAdView ?: ad.gdt!!).apply { tag = AD } }
            (card.parent as? ViewGroup)?.removeView(card)
            frame.addView(card, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        }
        Glide.with(cover).load(item.imageUrl).into(cover)
        holder.setText(R.id.tv_title, item.title)
            .setText(R.id.tv_user, item.userName)
            .setText(R.id.tv_like, item.likeCount)
            .setVisible(R.id.tv_video, item.isVideo)
    }

    private companion object {
        const val AD = "ad"
    }
}
