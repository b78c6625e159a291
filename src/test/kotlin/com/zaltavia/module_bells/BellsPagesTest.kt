/*
 * Opens each ringtone tab of MainActivity against the stub server. It then compares the texts
 * shown in the content area with the six ring names listed here.
 */
package com.zaltavia.module_bells

import com.zaltavia.app.MainActivity
import com.zaltavia.app.R
import com.zaltavia.app.Server
import com.zaltavia.app.settle
import com.zaltavia.app.visibleTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Opens the ringtone pages from the start and reads what they show. */
@RunWith(RobolectricTestRunner::class)
class BellsPagesTest {
    private val rings = listOf("起风了-买辣椒也用券", "少年-梦然", "芒种-音阙诗听", "下山-要不要买菜", "大田后生仔-林启得", "野狼disco-宝石Gem")

    private fun open(tab: String): List<String> {
        Server.server
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.show(activity.routes.indexOfFirst { it.first == tab })
        settle()
        return visibleTexts(activity.findViewById(R.id.main_content))
    }

    @Test
    fun rankAndHomePagesShowThreeRingsOfTheAsset() {
        for (tab in listOf("铃声首页", "铃声1首页", "铃声2首页", "铃声2排行榜")) {
            // The first visible text is dropped; the rest must be exactly three ranked entries.
            val ranks = open(tab).drop(1)
            assertEquals(tab, 3, ranks.size)
            // An entry such as "1.少年-梦然" must start with its rank and a dot; substring(2) then
            // leaves the ring name, which holds for ranks 1 to 9.
            ranks.forEachIndexed { i, t -> assertTrue(t, t.startsWith("${i + 1}.") && t.substring(2) in rings) }
            assertEquals(3, ranks.toSet().size)
        }
    }

    @Test
    fun classifyAndFmPagesListTheRings() {
        for (tab in listOf("铃声1分类", "铃声1FM")) assertEquals(rings, open(tab))
    }
}
