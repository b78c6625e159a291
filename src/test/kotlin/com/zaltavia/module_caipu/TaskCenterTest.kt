/*
 * Covers the task center dialog opened from the home module. A fresh MainActivity shows the home
 * route, tapping btn_award opens the dialog, and ShadowDialog.getLatestDialog picks up whichever
 * dialog was shown last, so reward dialogs are read through latest right after a tap. Rewards
 * granted after a rewarded ad need a one-second idle, which afterAd supplies between two settles.
 * Tests steer the server through CaipuState fields such as multiple and errorRate. Posting Event
 * code 4000 closes the open task center and shows a new one with refreshed figures.
 */
package com.zaltavia.module_caipu

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.zaltavia.app.MainActivity
import com.zaltavia.app.Server
import com.zaltavia.app.settle
import com.zaltavia.app.visibleTexts
import com.zaltavia.frame.api.bean.TaskCenterInfoNewData
import com.zaltavia.frame.common.event.Event
import com.zaltavia.module_caipu.adapter.RecommendTaskAdapter
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import stubs.server.CaipuState
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class TaskCenterTest {
    /** A new user on this sandbox's server (each Robolectric sandbox has its own server and state). */
    @Before
    fun newUser() {
        Server.server
        CaipuState.reset()
    }

    /**
     * Builds a new main activity on every call, so a test calling it twice gets two activities and
     * two chances at the new user package dialog.
     */
    private fun home(): Fragment {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.show(main.routes.indexOfFirst { it.first == "首页模块" })
        settle()
        return main.supportFragmentManager.findFragmentById(com.zaltavia.app.R.id.main_content)!!
    }

    private fun taskCenter(): Dialog {
        // The award button is in the home fragment's view; settle lets the dialog load its figures
        // before it is returned.
        home().requireView().findViewById<View>(R.id.btn_award).performClick()
        settle()
        return ShadowDialog.getLatestDialog()
    }

    private fun Dialog.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * Visibility of each id as a boolean, in the given order, so assertions compare whole lists.
     */
    private fun Dialog.shown(vararg ids: Int) = ids.map { findViewById<View>(it).visibility == View.VISIBLE }
    /**
     * Taps then settles, so replies triggered by the tap are applied before the next assertion.
     */
    private fun Dialog.tap(id: Int) { findViewById<View>(id).performClick(); settle() }
    private fun latest() = visibleTexts(ShadowDialog.getLatestDialog().window!!.decorView)

    /** Taps the view showing [label] in the latest dialog. */
    private fun press(label: String) {
        // Depth-first search for a TextView whose text equals label exactly; the first match in
        // child order wins, and no match fails on the !! below.
        fun find(v: View): View? = if (v is TextView && v.text.toString() == label) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        find(ShadowDialog.getLatestDialog().window!!.decorView)!!.performClick()
        afterAd()
    }

    /** Lets a rewarded ad play and its reward (a second later) arrive. */
    private fun afterAd() {
        settle()
        // Advances the main looper one second so the delayed reward arrives, then settles the
        // requests it sends.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        settle()
    }

    @Test
    fun takenCoinsChangeTheFiguresAndCountDownAgain() {
        val d = taskCenter()
        assertEquals("3680" to "12.50", d.text(R.id.tv_coins) to d.text(R.id.tv_amount))
        assertEquals(listOf(true, true, false), d.shown(R.id.iv_coin_yes1, R.id.iv_coin_yes2, R.id.iv_coin_yes4))
        assertEquals(listOf("50", "0.10", "20", "2份待领取"), listOf(R.id.tv_coin_num1, R.id.tv_coin_num2, R.id.tv_coin_num3, R.id.tv_coin_tip3).map { d.text(it) })
        val recommend = d.findViewById<RecyclerView>(R.id.recycler_recommend)
        fun tasks() = (recommend.adapter as RecommendTaskAdapter).data.map { (it as TaskCenterInfoNewData.Recommend).title }
        // The recommend list pages through seven tasks three at a time, the last page holding one,
        // and the fourth exchange wraps back to the first page.
        val pages = listOf(listOf("看3篇菜谱", "邀请好友", "刮刮乐"), listOf("幸运大转盘", "猜成语", "集碎片"), listOf("赚健康"), listOf("看3篇菜谱", "邀请好友", "刮刮乐"))
        // Index 0 reads the list as opened; each later index taps ll_exchange first.
        assertEquals(pages, (0..3).map { if (it > 0) d.tap(R.id.ll_exchange); tasks() })

        d.tap(R.id.iv_coin_yes1)
        assertEquals(listOf("恭喜获得", "+50金币", "广告", "开心收下"), latest())
        d.tap(R.id.iv_coin_yes2)
        assertEquals("+0.10元", latest()[1])
        // 3680 + 50 = 3730 coins and 12.50 + 0.10 = 12.60 after both taps.
        assertEquals("3730" to "12.60", d.text(R.id.tv_coins) to d.text(R.id.tv_amount))
        assertEquals(listOf(false, true, false, true), d.shown(R.id.iv_coin_yes1, R.id.iv_coin_no1, R.id.iv_coin_yes2, R.id.iv_coin_no2))
        // After 600 idle seconds slot 1 can be taken again while slot 2 stays taken.
        ShadowLooper.idleMainLooper(600, TimeUnit.SECONDS)
        assertEquals(listOf(true, false), d.shown(R.id.iv_coin_yes1, R.id.iv_coin_yes2))
        d.tap(R.id.iv_close)
        assertFalse(d.isShowing)
    }

    @Test
    fun doubleMisclickAndBrowseBranches() {
        // With multiple at 2 the reward dialog offers a video-doubled take as well as a direct
        // one.
        CaipuState.multiple = 2
        val d = taskCenter()
        d.tap(R.id.iv_coin_yes1)
        assertEquals(listOf("恭喜获得", "+50金币", "广告", "看视频2倍领取", "直接领取"), latest())
        press("看视频2倍领取")
        assertEquals("+100金币", latest()[1])
        d.tap(R.id.iv_coin_yes3)
        press("直接领取")
        assertEquals("+20金币", latest()[1])
        // 3680 + 100 doubled + 20 = 3800, and slot 3 drops from two pending shares to one.
        assertEquals("3800" to "1份待领取", d.text(R.id.tv_coins) to d.text(R.id.tv_coin_tip3))

        // With errorRate set to 100 before the reopen, the second slot still shows +0.10 and the
        // amount reads 12.60, that is 12.50 + 0.10.
        CaipuState.errorRate = 100
        EventBus.getDefault().post(Event<Any>(4000))
        settle()
        val fresh = ShadowDialog.getLatestDialog()
        fresh.findViewById<View>(R.id.iv_coin_yes2).performClick()
        afterAd()
        assertEquals("+0.10元", latest()[1])
        assertEquals("12.60", fresh.text(R.id.tv_amount))
    }

    @Test
    fun event4000ReopensWithFreshFiguresAndABoxOpens() {
        val d = taskCenter()
        // The four boxes open after 1, 3, 5 and 8 items; no box title shows before anything is
        // taken.
        assertEquals(listOf("1个", "3个", "5个", "8个"), listOf(R.id.tv_box1, R.id.tv_box2, R.id.tv_box3, R.id.tv_box4).map { d.text(it) })
        assertEquals(listOf(false), d.shown(R.id.tv_box_title1))
        d.tap(R.id.iv_coin_yes1)
        EventBus.getDefault().post(Event<Any>(4000))
        settle()
        val fresh = ShadowDialog.getLatestDialog()
        assertFalse(d.isShowing)
        // After one take the first box title shows and the second does not.
        assertEquals(listOf(true, false), fresh.shown(R.id.tv_box_title1, R.id.tv_box_title2))
        fresh.tap(R.id.iv_box2)
        // Tapping a box that is not yet open only shows a toast.
        assertEquals("完成更多任务即可开启宝箱", ShadowToast.getTextOfLatestToast())
        fresh.tap(R.id.iv_box1)
        press("开心收下")
        // 3730 after the slot plus 100 from the first box gives 3830, and the box label turns to
        // claimed.
        assertEquals("3830" to "已领取", fresh.text(R.id.tv_coins) to fresh.text(R.id.tv_box1))
    }

    @Test
    fun newUserPackageClosesOrIsClaimedThroughTheAd() {
        // The first home screen for a new user shows the package dialog; closing it leaves
        // packageTaken false.
        home()
        ShadowDialog.getLatestDialog().tap(R.id.iv_close)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertFalse(CaipuState.packageTaken)

        // The package shows again on a second home screen since it was not taken; tapping its
        // background claims 1.88, and 12.50 + 1.88 = 14.38.
        val page = home()
        val gift = ShadowDialog.getLatestDialog()
        gift.tap(R.id.iv_bg)
        assertEquals("成功领取新手红包1.88元", ShadowToast.getTextOfLatestToast())
        assertFalse(gift.isShowing)
        assertEquals("14.38元", page.requireView().findViewById<TextView>(R.id.tv_balance).text.toString())
    }
}
