package com.zaltavia.app

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.tabs.TabLayout
import com.zaltavia.frame.common.provider.FragmentProvider
import com.zaltavia.module_sleep.route.SleepArticleProvider
import com.zaltavia.module_sleep.route.SleepMainProvider
import com.zaltavia.module_sleep.route.SleepPictureProvider

/**
 * The start: creates each module's route provider (ARouter can't scan routes without dex, so they
 * are listed here under the name their @Route gives), calls `init`, and shows their pages as tabs.
 */
class MainActivity : AppCompatActivity() {
    val routes: List<Pair<String, FragmentProvider>> = listOf(
        "睡眠首页" to SleepMainProvider(),
        "睡眠文章" to SleepArticleProvider(),
        "睡眠图片" to SleepPictureProvider(),
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        routes.forEach { it.second.init(this) }
        val tabs = findViewById<TabLayout>(R.id.main_tabs)
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = show(tab.position)
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        routes.forEach { tabs.addTab(tabs.newTab().setText(it.first)) }
    }

    /** Shows the page of route [index]. */
    fun show(index: Int) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.main_content, routes[index].second.getFragment())
            .commitNow()
    }
}
