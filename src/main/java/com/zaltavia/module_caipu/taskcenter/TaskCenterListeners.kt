package com.zaltavia.module_caipu.taskcenter

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.stx.xhb.androidx.XBanner
import com.zaltavia.frame.api.bean.TaskCenterInfoNewData
import com.zaltavia.frame.common.router.ActivityRouter
import com.zaltavia.utils.ToastUtil

/** The task center's withdraw button. */
object WithdrawClickListener : View.OnClickListener {
    override fun onClick(v: View) = ActivityRouter.navigate("/moduleWithdraw/WithdrawActivity")
}

/** The task center's exchange button (coins for cash). */
object ExchangeClickListener : View.OnClickListener {
    override fun onClick(v: View) = ActivityRouter.navigate("/moduleWithdraw/ExchangeActivity")
}

/** A box whose tasks are not done yet. */
class BoxClickListenerLocked : View.OnClickListener {
    override fun onClick(v: View) = ToastUtil.showToast("完成更多任务即可开启宝箱")
}

/** A box already opened. */
class BoxClickListenerClose : View.OnClickListener {
    override fun onClick(v: View) = ToastUtil.showToast("宝箱已领取，明天再来吧")
}

/** Shows a banner's picture on its page. */
object BannerImageLoader : XBanner.XBannerAdapter {
    override fun loadBanner(banner: XBanner?, model: Any, view: View, position: Int) {
        Glide.with(view).load("http://images.example/" + (model as TaskCenterInfoNewData.Banner).img).into(view as ImageView)
    }
}
