/*
 * Drives the recipe detail screen under Robolectric against the in-process server. Each test
 * builds MenuDetailsActivity through open, which runs the lifecycle with setup and then calls
 * settle, so server replies are already rendered when views are read. Before each test the server
 * is touched and CaipuState.reset restores recipe data, so collection state from one test cannot
 * carry into another. Assertions mostly read the screen through visibleTexts and TextView text;
 * the recommendation test inspects the adapter and its ad cache directly. The events list only
 * fills while this instance is registered on the default EventBus.
 */
package com.zaltavia.module_caipu

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.zaltavia.app.MainActivity
import com.zaltavia.app.Server
import com.zaltavia.app.settle
import com.zaltavia.app.visibleTexts
import com.zaltavia.frame.common.event.Event
import com.zaltavia.module_caipu.adapter.HomeAdapter
import com.zaltavia.module_caipu.fragment.HomeListFragment
import com.zaltavia.view.floatView.MenuDetailActivityFloatViewLinkerLeft1
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.server.CaipuState
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MenuDetailsTest {
    /**
     * Codes of every Event delivered to on. It is never cleared, so an assertion on it covers the
     * whole history of one test.
     */
    private val events = ArrayList<Int>()

    @Before
    fun server() {
        // Touching Server.server makes its initialization run before any screen opens; the
        // returned value is not kept.
        Server.server
        // Puts the server's recipe state back, so counts such as collections start from the same
        // values in every test.
        CaipuState.reset()
    }

    @Subscribe
    fun on(e: Event<Int>) {
        events += e.code
    }

    /**
     * The recipe id travels in the extra named obj; the other overload does the building and
     * settling.
     */
    private fun open(id: Long): ActivityController<MenuDetailsActivity> = open(
        Intent(RuntimeEnvironment.getApplication(), MenuDetailsActivity::class.java).putExtra("obj", id))

    /**
     * setup runs create, start and resume; settle afterwards lets queued requests and UI posts
     * finish before the caller reads views.
     */
    private fun open(intent: Intent) = Robolectric.buildActivity(MenuDetailsActivity::class.java, intent).setup().also { settle() }

    /**
     * Visible texts under the view with this id, in layout order, so tests can compare whole
     * lists.
     */
    private fun MenuDetailsActivity.texts(id: Int) = visibleTexts(findViewById(id))
    private fun MenuDetailsActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun aRecipeTappedInAListShowsItsOwnPage() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.show(main.routes.indexOfFirst { it.first == "首页模块" })
        settle()
        val home = main.supportFragmentManager.findFragmentById(com.zaltavia.app.R.id.main_content)!!
        // Clicking the first home list item only records the started intent, so the next statement
        // replays it through open to check that the item passes its own recipe.
        home.childFragmentManager.fragments.filterIsInstance<HomeListFragment>()[0].requireView()
            .findViewById<RecyclerView>(R.id.recycler).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val page = open(shadowOf(main).nextStartedActivity).get()

        // The header's first five texts are title, intro, author, view count and collection count;
        // the trailing separators are part of the rendered strings.
        assertEquals(listOf("红烧肉", "肥而不腻、入口即化的经典红烧肉。", "厨房小白", "9002浏览 · ", "532人收藏 "),
            visibleTexts(page.findViewById<View>(R.id.img_title).parent as View).take(5))
        assertEquals(listOf("五花肉", "500克"), page.texts(R.id.rvMainIngredient))
        // Only two of the three steps show at first; each step renders its number and a /total
        // counter.
        assertEquals(listOf("1", "/3", "五花肉切块，冷水下锅焯水后捞出。", "2", "/3", "小火炒冰糖至枣红色，下肉块翻炒上色。"), page.texts(R.id.rvStep))
        // Tapping viewDetails reveals the remaining steps and hides the button itself.
        page.findViewById<View>(R.id.viewDetails).performClick()
        settle()
        // drop(6) skips the two steps already checked, three texts each, leaving only the third
        // step.
        assertEquals(listOf("3", "/3", "加生抽、老抽、姜片和热水，小火炖45分钟后收汁。"), page.texts(R.id.rvStep).drop(6))
        assertEquals(View.GONE, page.findViewById<View>(R.id.viewDetails).visibility)
        assertEquals("2", page.text(R.id.imgCommonNum))
        page.findViewById<View>(R.id.btnComment).performClick()
        settle()
        assertEquals(listOf("清风徐来", "按步骤做的，孩子很爱吃", "2024-03-02 18:20", "小鱼儿", "糖色炒得刚好，颜色漂亮", "2024-03-05 12:01"),
            visibleTexts(ShadowDialog.getLatestDialog().window!!.decorView).drop(1).dropLast(1))

        // A recipe with only two steps shows all of them at once, with no viewDetails button and a
        // comment count of 1.
        val other = open(1002).get()
        assertEquals(listOf("番茄", "2个", "鸡蛋", "3个"), other.texts(R.id.rvMainIngredient))
        assertEquals(listOf("1", "/2", "鸡蛋打散炒至凝固盛出。", "2", "/2", "番茄炒出汁，加糖和盐，倒回鸡蛋翻匀。"), other.texts(R.id.rvStep))
        assertEquals(View.GONE, other.findViewById<View>(R.id.viewDetails).visibility)
        assertEquals("1", other.text(R.id.imgCommonNum))
    }

    @Test
    fun collectingSurvivesReopeningAndPostsTheEvent() {
        EventBus.getDefault().register(this)
        // Each round taps collect once, checks the label flips at once, destroys the page and
        // reopens the same recipe to check the state comes back from the server rather than the
        // old view.
        fun toggle(expected: String) {
            val page = open(1004)
            page.get().findViewById<View>(R.id.btnCollect).performClick()
            assertEquals(expected, page.get().text(R.id.tvCollect))
            page.pause().stop().destroy()
            assertEquals(expected, open(1004).get().text(R.id.tvCollect))
        }
        // The first round collects and the second uncollects, returning to the starting label.
        toggle("已收藏")
        toggle("收藏")
        // Unregistering before the check stops later posts from changing the list; each toggle
        // posted code 1003 once.
        EventBus.getDefault().unregister(this)
        assertEquals(listOf(1003, 1003), events)
    }

    @Test
    fun recommendationsListTheRecipesWithFeedAds() {
        val list = open(1001).get().findViewById<RecyclerView>(R.id.rvRecoment)
        val adapter = list.adapter as HomeAdapter
        // The recipe list gets an ad entry after every four recipes, putting ads at indices 4 and
        // 9 of twelve items.
        assertEquals(listOf("红烧肉", "番茄炒蛋", "麻婆豆腐", "可乐鸡翅", "ad", "蒜蓉西兰花", "葱油拌面", "青椒土豆丝", "糖醋排骨", "ad",
            "清蒸鲈鱼", "宫保鸡丁"), adapter.data.map { if (it.isAd) "ad" else it.title })
        // Scrolling past index 4 binds the first ad row, which fills adCache under that item's
        // adData.
        list.scrollToPosition(5)
        settle()
        assertEquals("广告 · feed", (adapter.adCache[adapter.data[4].adData] as TextView).text)
    }

    @Test
    fun shareSendsTheRecipesTextsAndMomentsCopiesThem() {
        val page = open(1001).get()
        page.findViewById<View>(R.id.btnShare).performClick()
        val choices = ArrayList<View>()
        // FIND_VIEWS_WITH_TEXT collects views whose text contains the label; the first match is
        // tapped.
        ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(choices, "微信好友", View.FIND_VIEWS_WITH_TEXT)
        choices[0].performClick()
        val sent = shadowOf(page).nextStartedActivity
        // The friend share targets a fixed package and tags the platform as WEIXIN in an extra.
        assertEquals("com.tencent.mm" to "WEIXIN", sent.`package` to sent.getStringExtra("platform"))
        assertEquals("邀请一起来学红烧肉,打开一起来做菜！！", sent.getStringExtra(Intent.EXTRA_SUBJECT))
        // The text starts with the collection and comment counts, then a link carrying recipe id
        // 1001 and uid 0; startsWith allows any suffix.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("532人收藏 2人评论，点击查看菜谱 http://share.example/gd?id=1001&uid=0"))
        assertEquals(120, sent.getParcelableExtra<Bitmap>("thumb")!!.width)

        page.findViewById<View>(R.id.btnShareCircle).performClick()
        // The moments share shows no toast; its text goes to the clipboard instead, checked below.
        assertEquals(null, ShadowToast.getTextOfLatestToast())
        val moments = shadowOf(page).nextStartedActivity
        assertEquals("WEIXIN_CIRCLE", moments.getStringExtra("platform"))
        assertNotNull(moments.getParcelableExtra<Bitmap>("thumb"))
        val clip = (page.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("532人收藏 2人评论，点击查看菜谱", clip.getItemAt(0).text)
    }

    @Test
    fun toolbarFadesInWithTheScrollAndTheFloatAndAdsShow() {
        // Opens a recipe and scrolls the recommendations: after 100px the toolbar background alpha
        // is partway and the title empty, and after 1000px in total it is 255 and the title is
        // shown.
        fun scrolled(id: Long, title: String) = open(id).get().also { page ->
            val list = page.findViewById<RecyclerView>(R.id.rvRecoment)
            fun alpha() = (page.findViewById<View>(R.id.toolbar_box).background as ColorDrawable).alpha
            list.scrollBy(0, 100)
            assertTrue(alpha() in 1..254)
            assertEquals("", page.text(R.id.tvTitle_1))
            list.scrollBy(0, 900)
            // Idling 100ms lets posts delayed after the scroll run before the opaque state is
            // checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            assertEquals(255, alpha())
            val shown = page.findViewById<TextView>(R.id.tvTitle_1)
            assertEquals(title, shown.text.toString())
            // The title view must be at least as wide as the measured title, so it shows
            // unclipped.
            assertTrue(shown.width >= shown.paint.measureText(title))
        }
        scrolled(3001, "糖醋排骨")
        val page = scrolled(1001, "红烧肉")
        assertEquals("广告 · banner", page.texts(R.id.fl_banner).single())
        assertEquals("广告 · comment", page.texts(R.id.layout_comment_ad).single())

        // The float view must be visible on the detail page, and tapping it starts no activity
        // once the looper is idle.
        val float = MenuDetailActivityFloatViewLinkerLeft1.get(page).view
        assertEquals(View.VISIBLE, float.visibility)
        float.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, shadowOf(page).nextStartedActivity)
    }
}
