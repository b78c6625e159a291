/*
 * Lists every module's page provider with its tab title, initializes each provider, and builds one
 * tab per entry. Selecting a tab swaps that provider's fragment into the content area. A tab's
 * position is its index in routes, which keeps the tab bar and the list in step.
 */
package com.zaltavia.app

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.tabs.TabLayout
import com.zaltavia.frame.common.provider.FragmentProvider
import com.zaltavia.module_box.provider.BoxHomeFragmentProvider
import com.zaltavia.module_sleep.route.SleepArticleProvider
import com.zaltavia.module_sleep.route.SleepMainProvider
import com.zaltavia.module_sleep.route.SleepPictureProvider

/**
 * The start: creates each module's route provider (ARouter can't scan routes without dex, so they
 * are listed here under the name their @Route gives), calls `init`, and shows their pages as tabs.
 */
class MainActivity : AppCompatActivity() {
    /**
     * The first entry is the page shown at start, because it becomes the first tab and is selected
     * automatically.
     */
    val routes: List<Pair<String, FragmentProvider>> = listOf(
        "工具箱模块首页" to BoxHomeFragmentProvider(),
        "铃声首页" to com.zaltavia.module_bells.route.HomeFragmentProvider(),
        "铃声1首页" to com.zaltavia.module_bells.route.Bells1HomeFragmentProvider(),
        "铃声2首页" to com.zaltavia.module_bells.route.Bells2HomeFragmentProvider(),
        "铃声2排行榜" to com.zaltavia.module_bells.route.Bells2RankFragmentProvider(),
        "铃声1分类" to com.zaltavia.module_bells.route.ClassifyFragmentProvider(),
        "铃声1FM" to com.zaltavia.module_bells.route.FMFragmentProvider(),
        "圣经模块首页" to com.zaltavia.module_bible.route.BibleFragmentService(),
        "万年历首页" to com.zaltavia.module_calendar.provider.CalendarHomeProvider(),
        "万年历黄历首页" to com.zaltavia.module_calendar.provider.AlmanacHomeProvider(),
        "手赚首页" to com.zaltavia.module_findyr.provider.HomeRouteProvider(),
        "众包任务首页" to com.zaltavia.module_findyr.provider.CrowdsourcingRouteProvider(),
        "睡眠首页" to SleepMainProvider(),
        "睡眠文章" to SleepArticleProvider(),
        "睡眠图片" to SleepPictureProvider(),
        "首页模块" to com.zaltavia.module_caipu.provider.HomeFragmentProvider(),
        "分类模块" to com.zaltavia.module_caipu.provider.ClassifyFragmentProvider(),
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // Every provider is initialized before any tab exists, because adding the first tab
        // already asks a provider for its fragment.
        routes.forEach { it.second.init(this) }
        val tabs = findViewById<TabLayout>(R.id.main_tabs)
        // The listener is attached before the tabs are added. TabLayout selects the first tab
        // added to an empty bar, so this listener fires show(0) and the first page appears without
        // further code.
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = show(tab.position)
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        routes.forEach { tabs.addTab(tabs.newTab().setText(it.first)) }
    }

    /** Shows the page of route [index]. */
    fun show(index: Int) {
        // commitNow applies the swap at once instead of queuing it, and the provider is asked for
        // a fragment on every selection.
        supportFragmentManager.beginTransaction()
            .replace(R.id.main_content, routes[index].second.getFragment())
            .commitNow()
    }
}
