/*
 * Renders a comment list whose rows are either user comments or native ads. convert goes through
 * renderItem, which lets the base class run the data binding first. It then shows one of the two
 * layouts and, for ad rows, draws the ad into its container.
 */
package com.zaltavia.module_caipu.adapter

import android.widget.FrameLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zaltavia.frame.common.adapter.BaseQuickDataBindingAdapter
import com.zaltavia.frame.common.manager.ActivityManager
import com.zaltavia.module_ad.manager.NativeAdRenderer
import com.zaltavia.module_ad.data.Comment
import com.zaltavia.module_caipu.R
import com.zaltavia.module_caipu.databinding.ItemCommentBinding

class CommentAdapter(data: ArrayList<Comment.Rows>) : BaseQuickDataBindingAdapter<Comment.Rows, ItemCommentBinding>(R.layout.item_comment, data) {

    override fun convert(holder: BaseViewHolder, item: Comment.Rows) {
        renderItem(holder, item)
    }

    override fun onBindItem(binding: ItemCommentBinding, item: Comment.Rows) {
        binding.item = item
    }

    protected fun renderItem(holder: BaseViewHolder, item: Comment.Rows) {
        super.convert(holder, item)
        holder.apply {
            setGone(R.id.layout_comment_normal, item.isAd)
            setGone(R.id.cv_comment_ad, !item.isAd)
            // adData must be non-null whenever isAd is true, or the !! throws. The ad is drawn
            // with whatever Activity ActivityManager reports as current.
            if (item.isAd) {
                val frameLayout = getView<FrameLayout>(R.id.layout_comment_ad);
                NativeAdRenderer.render(ActivityManager.getInstance().currentActivity(), item.adData!!, frameLayout)
            }
        }
    }

}
