/*
 * Lists recommended tasks inside a TaskCenterDialog. Each row shows an icon, title, subtitle and
 * reward, and a tap asks the dialog to open the task's jump_url.
 */
package com.zaltavia.module_caipu.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zaltavia.frame.api.bean.TaskCenterInfoNewData
import com.zaltavia.module_caipu.R
import com.zaltavia.module_caipu.taskcenter.TaskCenterDialog

/** Today's recommended tasks of the task center; a tap opens the task's page. */
class RecommendTaskAdapter(data: ArrayList<Any>, private val dialog: TaskCenterDialog) :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_recommend_task, data) {
    override fun convert(holder: BaseViewHolder, item: Any) {
        // Items are held as Any; any entry that is not a Recommend throws ClassCastException here.
        val task = item as TaskCenterInfoNewData.Recommend
        val icon = holder.getView<ImageView>(R.id.iv_recommend_icon)
        // img is a path appended to a fixed image host.
        Glide.with(icon).load("http://images.example/" + task.img).into(icon)
        holder.setText(R.id.tv_recommend_title, task.title)
            .setText(R.id.tv_recommend_sub, task.sub_title)
            .setText(R.id.tv_recommend_reward, task.reward)
        // The listener is set on every bind, so a recycled row opens the task it now shows.
        holder.itemView.setOnClickListener { dialog.openTargetPage(task.jump_url) }
    }
}
