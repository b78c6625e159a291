/*
 * Opens the bible module's tab from MainActivity and checks that, once requests settle, its
 * content area shows the single text "圣经".
 */
package com.zaltavia.module_bible

import com.zaltavia.app.MainActivity
import com.zaltavia.app.R
import com.zaltavia.app.Server
import com.zaltavia.app.settle
import com.zaltavia.app.visibleTexts
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BiblePageTest {
    @Test
    fun biblePageOpensFromTheStart() {
        Server.server
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // indexOfFirst gives -1 if the route name is missing.
        activity.show(activity.routes.indexOfFirst { it.first == "圣经模块首页" })
        settle()
        assertEquals(listOf("圣经"), visibleTexts(activity.findViewById(R.id.main_content)))
    }
}
