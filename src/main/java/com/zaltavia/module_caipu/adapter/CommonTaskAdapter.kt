/*
 * Shows task-center entries with an icon, a title and a subtitle, and turns a tap into navigation.
 * bindTask fills the row and attaches a click listener. navigate maps the item's numeric jump_url
 * to a router path, or for code 10 to an SDK task screen.
 */
package com.zaltavia.module_caipu.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.yj.mcsdk.SDKManager
import com.zaltavia.frame.api.bean.TaskCenterInfoNewData
import com.zaltavia.frame.api.http.TokenManager
import com.zaltavia.frame.common.router.ActivityRouter
import com.zaltavia.module_caipu.R

class CommonTaskAdapter(data: ArrayList<TaskCenterInfoNewData.Common>) : BaseQuickAdapter<TaskCenterInfoNewData.Common, BaseViewHolder>(R.layout.item_common_task, data) {

    override fun convert(helper: BaseViewHolder, item: TaskCenterInfoNewData.Common) {
        bindTask(helper, item)
    }

    protected fun bindTask(helper: BaseViewHolder, item: TaskCenterInfoNewData.Common) {
        val ivIcon :ImageView = helper.getView(R.id.iv_common_task_icon)
        // The icon URL is the fixed host prefix followed by item.img, so img has to be a path
        // relative to that host.
        Glide.with(ivIcon).load("http://upload.example/${item.img}").into(ivIcon)
        helper.setText(R.id.tv_common_title1, item.title)
        helper.setText(R.id.tv_common_title2, item.sub_title)
        // The listener is replaced on every bind, so a recycled row always navigates for the item
        // it currently shows.
        helper.itemView.setOnClickListener { navigate(item.jump_url) }
    }

    /**
     * 任务跳转
     */
    fun navigate(jumpUrl: Int) {
        // Codes with no branch, such as 8, 12 or anything above 15, fall through and the tap does
        // nothing.
        when(jumpUrl){
            1 -> ActivityRouter.navigate("/gameCard/CardActivity")
            2 -> ActivityRouter.navigate("/moduleInvitation/InvitationActivity")
            3 -> ActivityRouter.navigate("/moduleGameGgl/GGLMainActivity")
            4 -> ActivityRouter.navigate("/moduleGameTurntable/TurntableMainActivity") //幸运大转盘
            5 -> ActivityRouter.navigate("/moduleGameGuessIdiom/GuessIdiomMainActivity")
            6 ->  ActivityRouter.navigate("/gameDebris/DebrisActivity")
            7-> ActivityRouter.navigate("/moduleGameEarnHealth/EarnHealthMainActivity")  //赚健康
            9 -> ActivityRouter.navigate("/moduleGameTask/TaskActivity")
            10 -> {
                // The user id is set before the task UI starts, so the SDK sees the current
                // account.
                SDKManager.get().userId = TokenManager.getUseID().toString()
                SDKManager.get().startAsoTaskWithUI()
            }
            11 -> ActivityRouter.navigate("/moduleGameTask/ZbWebViewActivity")

            // Codes 13, 14 and 15 open the same route as code 7 but pass an extra int: 1, 0 and 2
            // in that order.
            13->  ActivityRouter.navigate("/moduleGameEarnHealth/EarnHealthMainActivity", 1)
            14->  ActivityRouter.navigate("/moduleGameEarnHealth/EarnHealthMainActivity", 0)
            15->  ActivityRouter.navigate("/moduleGameEarnHealth/EarnHealthMainActivity", 2)
        }
    }
}
