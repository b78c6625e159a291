/*
 * Exercises the sleep module's three main routes, its article detail page and its test page. start
 * touches the server, opens MainActivity on one of three routes chosen by index and keeps its
 * controller, so a test can pause and stop it later. Sound lists are read through SleepListAdapter
 * data, where title and isplay show what was loaded and which item is playing. ShadowMediaPlayer's
 * create listener collects every player, so tests can check data source and state in creation
 * order.
 */
package com.zaltavia.module_sleep

import android.net.Uri
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.stx.xhb.androidx.XBanner
import com.tencent.smtt.sdk.WebView
import com.zaltavia.app.MainActivity
import com.zaltavia.app.Server
import com.zaltavia.app.settle
import com.zaltavia.app.visibleTexts
import com.zaltavia.module_sleep.activity.SleepArticleDetailActivity
import com.zaltavia.module_sleep.activity.SleepTestActivity
import com.zaltavia.module_sleep.adapter.SleepListAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SleepTest {
    /**
     * Set by start; null until then, so the stop in the playing test relies on start having run.
     */
    private var controller: ActivityController<MainActivity>? = null

    private fun start(tab: Int): MainActivity {
        Server.server
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { controller = it }.get()
        // tab indexes the three route labels: 0 sounds, 1 articles, 2 pictures.
        activity.show(activity.routes.indexOfFirst { it.first == listOf("睡眠首页", "睡眠文章", "睡眠图片")[tab] })
        settle()
        return activity
    }

    private fun MainActivity.page(): Fragment = supportFragmentManager.findFragmentById(com.zaltavia.app.R.id.main_content)!!

    private fun Fragment.list(title: String): RecyclerView {
        // Child fragments are matched by their param argument, which holds the category title;
        // first throws if none matches.
        val f = childFragmentManager.fragments.first { it.arguments?.getString("param") == title }
        return f.requireView().findViewById(R.id.mRecyclerView)
    }

    private fun RecyclerView.titles() = (adapter as SleepListAdapter).data.map { it.title }
    /**
     * isplay per item, true only for the item currently playing.
     */
    private fun RecyclerView.playing() = (adapter as SleepListAdapter).data.map { it.isplay }
    private fun RecyclerView.tap(i: Int) { findViewHolderForAdapterPosition(i)!!.itemView.performClick(); settle() }

    @Test
    fun soundsShowOnlyMp3ItemsOfEachCategory() {
        val activity = start(0)
        val page = activity.page()
        val tabs = visibleTexts(page.requireView())
        // Filtering to the known labels checks the order of the four category tabs and ignores
        // other visible texts.
        assertEquals(listOf("冥想", "晚安音乐", "睡前故事", "自然之声"), tabs.filter { it in setOf("冥想", "晚安音乐", "睡前故事", "自然之声") })
        assertEquals(listOf("身体扫描冥想", "呼吸觉察"), page.list("冥想").titles())
        // Switching the pager page and settling lets that category's list load before it is read.
        page.requireView().findViewById<ViewPager>(R.id.viewpager).currentItem = 1
        settle()
        assertEquals(listOf("月光钢琴曲", "八音盒晚安曲"), page.list("晚安音乐").titles())
        page.requireView().findViewById<ViewPager>(R.id.viewpager).currentItem = 3
        settle()
        assertEquals(listOf("微风风铃", "海岛夜潮"), page.list("自然之声").titles())
    }

    @Test
    fun tapPlaysFirstUrlTapAgainStopsOtherListResetsLeavingStops() {
        val players = ArrayList<ShadowMediaPlayer>()
        // Every player reports 60 seconds of media, so nothing ends on its own during the test.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        ShadowMediaPlayer.setCreateListener { _, shadow -> players += shadow }
        val activity = start(0)
        val page = activity.page()
        val meditation = page.list("冥想")
        meditation.tap(0)
        val ctx = RuntimeEnvironment.getApplication()
        // The first tap plays the item's first URL.
        assertEquals(DataSource.toDataSource(ctx, Uri.parse("http://audio.sleep.example/863/scan.mp3")), players[0].dataSource)
        assertEquals(ShadowMediaPlayer.State.STARTED, players[0].state)
        assertEquals(listOf(true, false), meditation.playing())
        // A second tap on the playing item ends its player and clears isplay.
        meditation.tap(0)
        assertEquals(ShadowMediaPlayer.State.END, players[0].state)
        assertEquals(listOf(false, false), meditation.playing())

        meditation.tap(1)
        page.requireView().findViewById<ViewPager>(R.id.viewpager).currentItem = 1
        settle()
        val music = page.list("晚安音乐")
        music.tap(1)
        // Starting an item in another list clears isplay in the first one, so at most one item
        // plays across lists.
        assertEquals(listOf(false, false), meditation.playing())
        assertEquals(listOf(false, true), music.playing())
        assertEquals(ShadowMediaPlayer.State.STARTED, players.last().state)

        // Pausing and stopping the main activity ends the last player.
        controller!!.pause().stop()
        assertEquals(ShadowMediaPlayer.State.END, players.last().state)
    }

    @Test
    fun articlesListAndOpenTheirPage() {
        val activity = start(1)
        val list = activity.page().requireView().findViewById<RecyclerView>(R.id.mRecyclerView)
        val texts = visibleTexts(list)
        // Each item shows three texts, so every third text is a title.
        assertEquals(listOf("睡前一小时远离手机", "卧室温度多少最好入睡", "4-7-8呼吸法"), texts.filterIndexed { i, _ -> i % 3 == 0 })
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(SleepArticleDetailActivity::class.java.name, intent.component!!.className)

        val detail = Robolectric.buildActivity(SleepArticleDetailActivity::class.java, intent).setup().get()
        settle()
        val web = detail.findViewById<WebView>(R.id.webView)
        // The library WebView's view is a platform WebView, whose shadow records what was loaded.
        val inner = shadowOf(web.view as android.webkit.WebView)
        assertEquals("<h3>4-7-8呼吸法</h3><p>吸气4秒，屏息7秒，呼气8秒，重复四次。</p><img src=\"http://img.sleep.example/article/breath.jpg\">",
            inner.lastLoadDataWithBaseURL.data)
        // Calling onPageFinished by hand runs the client's script, which must be a javascript: URL
        // capping image width at 100%.
        inner.webViewClient.onPageFinished(web.view as android.webkit.WebView, null)
        assertTrue(inner.lastLoadedUrl.startsWith("javascript:") && "img.style.maxWidth = '100%'" in inner.lastLoadedUrl)
    }

    @Test
    fun articlePageWithoutHtmlIsEmpty() {
        val detail = Robolectric.buildActivity(SleepArticleDetailActivity::class.java).setup().get()
        val web = detail.findViewById<WebView>(R.id.webView).view as android.webkit.WebView
        // Without an intent the page loads empty data.
        assertEquals("", shadowOf(web).lastLoadDataWithBaseURL.data)
    }

    @Test
    fun picturesBannerShowsTheGroup() {
        val activity = start(2)
        val banner = activity.page().requireView().findViewById<XBanner>(R.id.xbanner)
        val pager = banner.getChildAt(0) as ViewPager
        assertEquals(3, pager.adapter!!.count)
        // The first banner page's image must be decoded as an animated GIF drawable.
        assertTrue(pager.getChildAt(0).findViewById<ImageView>(R.id.item_img).drawable is GifDrawable)
    }

    @Test
    fun testActivityShowsSevenItems() {
        val activity = Robolectric.buildActivity(SleepTestActivity::class.java).setup().get()
        // The test page's list holds exactly seven items.
        assertEquals(7, activity.findViewById<RecyclerView>(R.id.mRecyclerView).adapter!!.itemCount)
    }
}
