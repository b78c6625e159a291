/*
 * Exercises the recipe module's home, list, classify, search and comment screens, both inside
 * MainActivity and on their own, against the stub server. The server's per-user state is reset
 * before each test. Helpers open a route tab and return the fragment in main_content, and read the
 * Activity each click started as its class name plus the obj extra. List titles are read from
 * adapter data rather than from drawn rows. Dialog tests count the shown dialogs to check that
 * only one start-up dialog appears in each case.
 */
package com.zaltavia.module_caipu

import android.app.Dialog
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.zaltavia.app.MainActivity
import com.zaltavia.app.Server
import com.zaltavia.app.settle
import com.zaltavia.app.visibleTexts
import com.zaltavia.module_caipu.adapter.HomeAdapter
import com.zaltavia.module_caipu.fragment.HomeListFragment
import com.zaltavia.module_caipu.mvvm.viewmodel.HomeViewModel
import com.zaltavia.module_caipu.provider.HomeFragmentProvider
import com.zaltavia.module_caipu.req.CategoryReq
import com.zaltavia.view.floatView.HomeFragmentFloatViewLinkerLeft1
import com.zaltavia.view.floatView.HomeFragmentFloatViewLinkerLeft2
import com.zaltavia.view.floatView.HomeFragmentFloatViewLinkerLeft3
import com.zaltavia.view.floatView.HomeFragmentFloatViewLinkerRight1
import com.zaltavia.view.floatView.HomeFragmentFloatViewLinkerRight2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import stubs.server.CaipuState

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class CaipuHomeTest {
    /** A new user on this sandbox's server (each Robolectric sandbox has its own server and state). */
    @Before
    fun newUser() {
        // Starting the server before the reset makes sure the reset hits this sandbox's state.
        Server.server
        CaipuState.reset()
    }

    private fun tab(name: String): Pair<MainActivity, Fragment> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.show(main.routes.indexOfFirst { it.first == name })
        settle()
        return main to main.supportFragmentManager.findFragmentById(com.zaltavia.app.R.id.main_content)!!
    }

    /**
     * nextStartedActivity hands out each recorded Intent once, so each call reads the next start,
     * or null when nothing more was started.
     */
    private fun MainActivity.opened(): String? = shadowOf(this).nextStartedActivity?.let {
        it.component!!.className + "/" + it.extras?.get("obj")
    }

    /**
     * Titles come from adapter data, so rows that are not laid out still count.
     */
    private fun RecyclerView.titles() = (adapter as HomeAdapter).data.map { it.title }
    /**
     * This only works for positions that have a laid-out view holder; otherwise the !! throws.
     */
    private fun RecyclerView.tap(i: Int) = findViewHolderForAdapterPosition(i)!!.itemView.performClick()
    private fun Dialog.texts() = visibleTexts(window!!.decorView)

    @Test
    fun homeShowsTabsUserAndFloatsAndOpensItsTargets() {
        val (main, home) = tab("首页模块")
        val v = home.requireView()
        fun titles() = v.findViewById<ViewPager>(R.id.viewpager).adapter!!.let { p -> (0 until p.count).map { p.getPageTitle(it) } }
        assertEquals(listOf("家常菜", "快手菜", "视频"), titles())
        // Loading the home data again must keep the same three tabs rather than add a second set.
        ViewModelProvider(home).get(HomeViewModel::class.java).loadHomeData()
        settle()
        assertEquals(listOf("家常菜", "快手菜", "视频"), titles())
        assertEquals("12.50元", v.findViewById<TextView>(R.id.tv_balance).text.toString())
        assertEquals("3680币", v.findViewById<TextView>(R.id.tv_coins).text.toString())
        // get builds a button on first use, so these checks read either the buttons the home set
        // up or fresh ones, which stay hidden until bound.
        val floats = listOf(HomeFragmentFloatViewLinkerLeft1, HomeFragmentFloatViewLinkerLeft2, HomeFragmentFloatViewLinkerLeft3,
            HomeFragmentFloatViewLinkerRight1, HomeFragmentFloatViewLinkerRight2).map { it.get(main).view }
        // Left1, Left3 and Right1 are expected visible, and Left2 and Right2 hidden.
        assertEquals(listOf(true, false, true, true, false), floats.map { it.visibility == View.VISIBLE })
        floats[2].performClick()
        assertEquals("点击悬浮窗", ShadowToast.getTextOfLatestToast())

        v.findViewById<View>(R.id.et_search).performClick()
        assertEquals(SearchActivity::class.java.name + "/null", main.opened())
        v.findViewById<View>(R.id.btn_classify).performClick()
        assertEquals(ClassifyActivity::class.java.name + "/null", main.opened())
        // None of these five clicks may start an Activity; opened returns null only when no Intent
        // was recorded.
        listOf(R.id.img_head, R.id.tv_tixian, R.id.tv_balance, R.id.tv_coins).forEach { v.findViewById<View>(it).performClick() }
        floats[0].performClick()
        assertNull(main.opened())

        val own = Robolectric.buildActivity(HomeMainActivity::class.java).setup().get()
        settle()
        assertTrue(visibleTexts(own.window.decorView).containsAll(listOf("3680币", "家常菜", "红烧肉")))
    }

    @Test
    fun listsPageTheirCategoryAndOpenARecipe() {
        val (main, home) = tab("首页模块")
        fun list(title: String) = home.childFragmentManager.fragments.filterIsInstance<HomeListFragment>()
            .first { it.requireArguments().getString("title") == title }
        fun HomeListFragment.recycler() = requireView().findViewById<RecyclerView>(R.id.recycler)
        assertEquals(listOf("红烧肉", "番茄炒蛋", "麻婆豆腐", "可乐鸡翅"), list("家常菜").recycler().titles())
        val card = list("家常菜").recycler().findViewHolderForAdapterPosition(0)!!.itemView
        // A BitmapDrawable shows that the cover picture was decoded into the ImageView.
        assertTrue(card.findViewById<ImageView>(R.id.iv_cover).drawable is BitmapDrawable)

        home.requireView().findViewById<ViewPager>(R.id.viewpager).currentItem = 2
        settle()
        val videos = (list("视频").recycler().adapter as HomeAdapter).data
        assertEquals(listOf("糖醋排骨" to true, "清蒸鲈鱼" to true, "宫保鸡丁" to true), videos.map { it.title to it.isVideo })

        val quick = list("快手菜")
        val model = ViewModelProvider(quick).get(HomeViewModel::class.java)
        // Pages of two items: refreshing the quick-dish list through SwipeRefreshLayout's private
        // listener reloads it with this request.
        model.categoryReq = CategoryReq("快手菜", pageSize = 2)
        ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(quick.requireView().findViewById(R.id.refresh), "mListener").onRefresh()
        settle()
        val adapter = quick.recycler().adapter as HomeAdapter
        // All three items are expected after paging by two, with mPage at 2 and load-more ended.
        assertEquals(listOf("蒜蓉西兰花", "葱油拌面", "青椒土豆丝"), adapter.data.map { it.title })
        assertEquals(2, model.mPage)
        assertEquals(LoadMoreStatus.End, adapter.loadMoreModule.loadMoreStatus)

        list("家常菜").recycler().tap(2)
        // The third 家常菜 row is 麻婆豆腐, whose id 1003 also comes back in the search test.
        assertEquals("com.zaltavia.module_caipu.MenuDetailsActivity/1003", main.opened())
    }

    @Test
    fun homeOffersTheNewUserPackage() {
        tab("首页模块")
        val dialog = ShadowDialog.getLatestDialog()
        assertNotNull(dialog.findViewById(R.id.iv_bg))
        // Exactly one dialog is expected: the new-user package, with no other dialog beside it.
        assertEquals(1, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun newerVersionShowsTheUpdateInstead() {
        // Setting the server's version to 2 is expected to replace the package dialog with the
        // update dialog. Its texts read the title, then the message built from the version, notes
        // and link, then both buttons.
        CaipuState.version = 2
        tab("首页模块")
        assertEquals(listOf("发现新版本", "v1.1.0\n1. 新增视频菜谱\n2. 修复已知问题\nhttps://upload.example/apk/caipu-1.1.0.apk", "以后再说", "立即更新"),
            ShadowDialog.getLatestDialog().texts())
        assertEquals(1, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun packageTakenOpensTheTaskCenterOnceADay() {
        // With the package taken, the home opens the task center instead. Opening the home a
        // second time in the same test must add no dialog, so it appears only once a day.
        CaipuState.packageTaken = true
        tab("首页模块")
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.tv_coins))
        tab("首页模块")
        assertEquals(1, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun classifyShowsTheSelectedGroupsClasses() {
        val (_, page) = tab("分类模块")
        val menu = page.requireView().findViewById<RecyclerView>(R.id.rv_menu)
        val content = page.requireView().findViewById<RecyclerView>(R.id.rv_content)
        // Each menu row is read as its text and whether it is bold; bold marks the selected group.
        fun menu() = (0 until menu.childCount).map { menu.getChildAt(it).findViewById<TextView>(R.id.item_title) }
            .map { it.text.toString() to (it.typeface.style == Typeface.BOLD) }
        assertEquals(listOf("菜系" to true, "食材" to false, "场景" to false), menu())
        assertEquals(listOf("川菜", "粤菜", "湘菜", "鲁菜"), visibleTexts(content))
        // Tapping the second group moves the bold to it and replaces the content with that group's
        // classes.
        menu.tap(1)
        settle()
        assertEquals(listOf("菜系" to false, "食材" to true, "场景" to false), menu())
        assertEquals(listOf("猪肉", "鸡肉", "豆腐", "鱼虾"), visibleTexts(content))

        val own = Robolectric.buildActivity(ClassifyActivity::class.java).setup().get()
        settle()
        assertTrue(visibleTexts(own.window.decorView).containsAll(listOf("菜系", "川菜")))
    }

    @Test
    fun searchByHotWordOrTypedWord() {
        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        settle()
        val hot = activity.findViewById<RecyclerView>(R.id.rv_hot)
        val results = activity.findViewById<RecyclerView>(R.id.rv_result)
        val keyword = activity.findViewById<EditText>(R.id.et_keyword)
        // Tapping the hot word 鸡 fills the keyword box and searches for it, which matches 可乐鸡翅 and
        // 宫保鸡丁.
        assertEquals(listOf("红烧肉", "鸡", "豆腐", "排骨"), visibleTexts(hot))
        hot.tap(1)
        settle()
        assertEquals("鸡", keyword.text.toString())
        assertEquals(listOf("可乐鸡翅", "宫保鸡丁"), results.titles())
        keyword.setText("豆腐")
        // A typed word is searched only when tv_search is clicked.
        activity.findViewById<View>(R.id.tv_search).performClick()
        settle()
        assertEquals(listOf("麻婆豆腐"), results.titles())
        results.tap(0)
        assertEquals("com.zaltavia.module_caipu.MenuDetailsActivity/1003", shadowOf(activity).nextStartedActivity.let {
            it.component!!.className + "/" + it.extras!!.get("obj") })
    }

    @Test
    fun providerShowsAContentsCommentsUntilCancelled() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val provider = HomeFragmentProvider()
        // For content 1001 with tag t1, the comments arrive as a dialog titled 精品美食评价 that ends
        // with the publish button.
        provider.loadComments(main, "1001", "t1")
        settle()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(listOf("精品美食评价", "清风徐来", "按步骤做的，孩子很爱吃", "2024-03-02 18:20",
            "小鱼儿", "糖色炒得刚好，颜色漂亮", "2024-03-05 12:01", "发布评价"), dialog.texts())
        dialog.findViewById<View>(R.id.tv_publish).performClick()
        assertFalse(dialog.isShowing)

        provider.loadComments(main, "1004", "t2")
        // Cancelling comes before settle, and the latest dialog must still be the first one, so
        // the cancelled request showed none.
        provider.cancelRequest()
        settle()
        assertSame(dialog, ShadowDialog.getLatestDialog())
    }
}
