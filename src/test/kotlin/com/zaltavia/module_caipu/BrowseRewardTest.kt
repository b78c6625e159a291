/*
 * Checks the reading reward on the recipe page. A window counts seconds of reading up to 10 while
 * the page is in the foreground, then shows the coins the stub server pays and records a receipt
 * for the day. Time is driven by advancing the main looper's clock. Each test starts from reset
 * server state and no receipts, so coin totals and receipt counts start fresh.
 */
package com.zaltavia.module_caipu

import android.content.Intent
import android.os.Looper
import com.zaltavia.app.Server
import com.zaltavia.app.settle
import com.zaltavia.app.visibleTexts
import com.zaltavia.module_caipu.mvvm.viewmodel.MenuDetailsViewModel
import com.zaltavia.module_caipu.view.timerReward.ITimerFloat
import com.zaltavia.module_caipu.view.timerReward.RewardFloatWindowControl
import com.zaltavia.module_caipu.view.timerReward.TimerRewardFloatWindow
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import stubs.server.BrowseRewards
import stubs.server.CaipuState
import java.time.Duration
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class BrowseRewardTest {
    @Before
    fun newDay() {
        // Server.server comes first so the stub is running before its state is reset.
        Server.server
        CaipuState.reset()
        BrowseRewards.receipts.clear()
    }

    private fun open(id: Long) = Robolectric.buildActivity(MenuDetailsActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), MenuDetailsActivity::class.java).putExtra("obj", id)).setup().also { settle() }

    /**
     * idleFor moves the main looper's clock forward and runs the timers due in that span, so
     * seconds of reading pass without waiting.
     */
    private fun pass(seconds: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
        settle()
    }

    /**
     * Keeps only the reward window's texts: progress lines start with 阅读 and reward lines with +.
     */
    private fun MenuDetailsActivity.window() = visibleTexts(window.decorView).filter { it.startsWith("阅读") || it.startsWith("+") }

    /** Lets the requests run until the window shows [text] (the rule or the reward has arrived). */
    private fun MenuDetailsActivity.await(text: String) = repeat(40) { if (window().none { it.startsWith(text) }) settle() }

    @Test
    fun readingARecipeForTheRulesTimeEarnsTheServersReward() {
        val page = open(1001)
        page.get().await("阅读")
        pass(4)
        assertEquals(listOf("阅读奖励\n4/10秒"), page.get().window())
        // While paused the count stops, so the 30 seconds add nothing: 4 before plus 4 after reads
        // 8/10.
        page.pause()
        pass(30)
        page.resume()
        pass(4)
        assertEquals(listOf("阅读奖励\n8/10秒"), page.get().window())
        // Two more seconds reach 10/10, after which the reward arrives.
        pass(2)
        page.get().await("+")
        assertEquals(listOf("+20\n金币"), page.get().window())
        // The new user's 3680 coins plus the reward of 20 gives 3700, with one receipt under
        // today's key.
        assertEquals(3700 to 1, CaipuState.coins to BrowseRewards.receipts["0/${LocalDate.now()}"])
        page.pause().stop().destroy()
        assertEquals(emptyList<String>(), page.get().window())
    }

    @Test
    fun theDaysLimitStopsFurtherRewards() {
        // Four receipts already exist today, and the next reward makes five. After that a second
        // recipe page shows no window and the coins rise only once.
        BrowseRewards.receipts["0/${LocalDate.now()}"] = 4
        open(1001).get().also { it.await("阅读"); pass(10); it.await("+") }
        val last = open(1002)
        pass(10)
        assertEquals(emptyList<String>(), last.get().window())
        assertEquals(3700 to 5, CaipuState.coins to BrowseRewards.receipts["0/${LocalDate.now()}"])
    }

    @Test
    fun theControlStartsOnceCountsWhileShownAndHandsOnTheReward() {
        val activity = open(1002)
        val page = activity.get().also { it.await("阅读") }
        val calls = ArrayList<String>()
        val callback = object : ITimerFloat.Callback {
            override fun onStart(id: String) { calls += "start $id" }
            override fun onShown(id: String) { calls += "shown $id" }
            override fun onReward(reward: Int, id: String) { calls += "reward $reward $id" }
            override fun onDismiss(id: String) { calls += "dismiss $id" }
        }
        // Reflection takes the page's view model data and destroys the page's own control, so only
        // the new control r1 counts and pays.
        val data = ReflectionHelpers.getField<MenuDetailsViewModel>(page, "viewModel").busData.get()!!
        ReflectionHelpers.getField<RewardFloatWindowControl>(page, "rewardControl").destroy()
        val control = RewardFloatWindowControl(page, data, callback, TimerRewardFloatWindow(page), "r1")
        activity.pause().stop()
        // Two starts while the page is stopped yield a single start callback, and the 30 seconds
        // then count nothing because the window is not shown.
        control.start()
        control.start()
        page.await("阅读")
        pass(30)
        assertEquals(listOf("阅读奖励\n0/10秒"), page.window())
        activity.restart().resume()
        pass(4)
        assertEquals(listOf("阅读奖励\n4/10秒"), page.window())
        // 4 plus 6 seconds reach 10/10 and bring the reward of 20.
        pass(6)
        page.await("+")
        control.destroy()
        assertEquals(listOf("start r1", "shown r1", "reward 20 r1", "dismiss r1"), calls)
        assertEquals(1, BrowseRewards.receipts.values.single())
    }
}
