/*
 * Plays a task video for a Step passed in the intent and shows that step's price, title and step
 * id. One shared PlayerAttachListManager receives the video_parent container, a VideoControlView
 * tied to the progress views and the step's price and id, and the video URL. Swipe-back is off,
 * and both the back button and the back key open WatchVideoTipsDialog.
 */
package com.zaltavia.module_findyr

import com.leo.android.videoplayer.PlayerAttachListManager
import com.leo.android.videoplayer.ijk.c_2
import com.zaltavia.frame.common.mvp.BaseActivity
import com.zaltavia.module_findyr.data.Step
import com.zaltavia.module_findyr.view.VideoControlView
import com.zaltavia.module_findyr.widget.WatchVideoTipsDialog
import com.zaltavia.utils.StatusBarUtils

import kotlinx.android.synthetic.main.activity_news_task_video.*

class NewsTaskVideoActivity : BaseActivity() {
    // Built on first access; bindPlayerContainer, initData and onDestroy all use this one
    // instance.
    private val playerListManager: PlayerAttachListManager by lazy {
        PlayerAttachListManager.Builder(this@NewsTaskVideoActivity).a(c_2.a_2().d().b().e().f()).a(true).b()
    }

    override fun isSwipeBackEnabled(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_news_task_video
    }

    override fun bindPlayerContainer() {
        playerListManager.b(video_parent)
    }

    override fun initData() {
        StatusBarUtils.transparencyBar(this@NewsTaskVideoActivity, true)
        // The launching intent must carry a Step under "obj"; without it the cast to non-null Step
        // fails.
        val step = intent.extras?.getSerializable("obj") as Step
        // A price of 0.5 shows as "+0.5元".
        tv_price.text = "+${step.price}元"
        tv_describe.text = step.title.toString()
        tv_step.text = step.step_id.toString()
        playerListManager.a(VideoControlView(this@NewsTaskVideoActivity, tv_second, tv_progress, progress, box_hint, step.price,step.step_id))
        // The URL is the fixed upload host prefix followed by step.jump_value, so jump_value is a
        // path under that host.
        playerListManager.c(com.leo.android.videoplayer.b.c_2.a("http://upload.app.example/" + step.jump_value))
        playerListManager.m()
    }

    override fun initListeners() {
        btnBack.setOnClickListener {
            WatchVideoTipsDialog.show(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        playerListManager.r()
    }

    // Leaving goes through the tips dialog instead of closing directly
    public override fun onBackPressed() {
        WatchVideoTipsDialog.show(this)
    }
}
