/*
 * Lists food comments. Each row loads the commenter's avatar through GlideEngine into img_head and
 * fills in the name, creation time and comment text.
 */
package com.zaltavia.module_caipu.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zaltavia.module_caipu.R
import com.zaltavia.module_caipu.data.FineFoodData
import com.zaltavia.utils.picture.GlideEngine

class FineFoodAdapter(data: ArrayList<FineFoodData>) : BaseQuickAdapter<FineFoodData, BaseViewHolder>(R.layout.item_comment_fine_food, data) {
    override fun convert(helper: BaseViewHolder, item: FineFoodData) {
        renderFineFood(helper, item)
    }

    protected fun renderFineFood(helper: BaseViewHolder, item: FineFoodData) {
        GlideEngine.createGlideEngine().loadImage(context, item.avatar, helper.getView<ImageView>(R.id.img_head))
        // setText returns the holder, so the three text fields are set in one chain. The values
        // are shown as received, and createAt gets no formatting.
        helper.setText(R.id.tv_name, item.userName)
                .setText(R.id.tv_time, item.createAt)
                .setText(R.id.tv_comment_content, item.comment)
    }
}
