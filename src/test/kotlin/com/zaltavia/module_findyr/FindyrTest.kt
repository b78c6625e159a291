/*
 * Tests the earning-task tabs and the step video page. playToEnd registers a 15-second media entry
 * for the step's video URL, opens NewsTaskVideoActivity with the given intent, and advances the
 * main looper in two stages so the mid-play countdown and then completion can be checked. After a
 * video finishes, pausing and resuming the main activity brings the balance and step states up to
 * date. The back test builds its step directly instead of taking it from a list.
 */
package com.zaltavia.module_findyr

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.zaltavia.app.MainActivity
import com.zaltavia.app.Server
import com.zaltavia.app.settle
import com.zaltavia.app.visibleTexts
import com.zaltavia.module_findyr.data.Step
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.math.BigDecimal
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class FindyrTest {
    /**
     * Returns the controller rather than the activity so the test can pause and resume it later.
     */
    private fun tab(name: String) = Robolectric.buildActivity(MainActivity::class.java).setup().also { c ->
        c.get().show(c.get().routes.indexOfFirst { it.first == name })
        settle()
    }

    private fun playToEnd(intent: Intent, video: String): NewsTaskVideoActivity {
        // MediaInfo(15000, 0) gives the shadow player a 15000ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://upload.app.example/$video"), ShadowMediaPlayer.MediaInfo(15000, 0))
        val activity = Robolectric.buildActivity(NewsTaskVideoActivity::class.java, intent).setup().get()
        // 6.2 seconds in, the countdown reads 9s and progress 40%, six whole seconds of fifteen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6200))
        assertEquals(listOf("9s", "40%"), listOf(activity.findViewById<android.widget.TextView>(R.id.tv_second).text, activity.findViewById<android.widget.TextView>(R.id.tv_progress).text).map { it.toString() })
        // Ten more seconds runs past the 15-second end, so completion is handled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        settle()
        return activity
    }

    @Test
    fun watchedStepVideoCompletesTheStep() {
        Server.server
        val main = tab("手赚首页")
        val root = main.get().window.decorView
        // BigDecimal keeps the balance exact, so adding 0.50 and toPlainString can be compared
        // with the displayed text.
        val balance = BigDecimal(main.get().findViewById<android.widget.TextView>(R.id.tv_balance).text.toString())
        assertTrue(visibleTexts(root).containsAll(listOf("0.3元   1元   5元   20元", "看视频了解如何赚钱", "学会领取每日签到奖励", "+0.50元")))
        val rv = main.get().findViewById<RecyclerView>(R.id.rv_steps)
        // Position 1 is the second step, whose extra carries step_id 2.
        rv.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val intent = shadowOf(main.get()).nextStartedActivity
        assertEquals(2, (intent.getSerializableExtra("obj") as Step).step_id)

        val video = playToEnd(intent, "video/newuser_2.mp4")
        assertTrue(visibleTexts(video.window.decorView).containsAll(listOf("+0.50元", "学会领取每日签到奖励", "2", "0s", "100%", "观看完成，奖励已到账")))
        assertEquals("+0.50元 奖励已到账", ShadowToast.getTextOfLatestToast())

        // Pausing and resuming the main tab makes it show the new balance and step states.
        main.pause().resume()
        settle()
        assertEquals((balance + BigDecimal("0.50")).toPlainString(), main.get().findViewById<android.widget.TextView>(R.id.tv_balance).text.toString())
        // Only the watched second step turns to done.
        assertEquals(listOf("去完成", "已完成", "去完成"), (0..2).map {
            rv.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<android.widget.TextView>(R.id.tv_step_state).text.toString()
        })
        // a done step gives no second reward
        val again = playToEnd(intent, "video/newuser_2.mp4")
        assertEquals(View.GONE, again.findViewById<View>(R.id.box_hint).visibility)
        assertEquals("该任务已完成", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun backAsksBeforeLeaving() {
        val step = Step(3, "了解提现到账流程", "1.00", "video/newuser_3.mp4", 0)
        val intent = Intent().putExtra("obj", step)
        val activity = Robolectric.buildActivity(NewsTaskVideoActivity::class.java, intent).setup().get()
        // The positive button keeps the page open and the negative one finishes it, whether
        // leaving starts from system back or btnBack.
        activity.onBackPressed()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.isFinishing)
        activity.findViewById<View>(R.id.btnBack).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun crowdsourcingListsTheTasks() {
        Server.server
        val main = tab("众包任务首页")
        assertTrue(visibleTexts(main.get().window.decorView).containsAll(listOf("下载注册「省钱优选」", "下载App并完成手机号注册", "+1.20元", "试玩「消消乐大冒险」", "+3.50元")))
    }
}
