/*
 * Renders the app's start screen once in a fixed 360×640dp xhdpi sandbox with native graphics, so
 * the screenshot holds drawn pixels.
 */
package com.zaltavia.app

import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start: launches MainActivity against the stub server, shows the tab named by -Dstart.tab
 * (else the first), writes target/screenshots/start.png and prints the visible texts.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartTest {
    @Test
    fun start() {
        // Reading the property starts the stub server and sets its address before MainActivity
        // issues requests.
        Server.server
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = activity.findViewById<TabLayout>(R.id.main_tabs)
        assertEquals(activity.routes.size, tabs.tabCount)
        val tab = System.getProperty("start.tab")
        // An unset or unknown start.tab gives index -1, which maxOf turns into the first tab.
        tabs.getTabAt(maxOf(0, activity.routes.indexOfFirst { it.first == tab }))!!.select()
        // settle runs before drawing so that loaded data and pictures are in the screenshot.
        settle()
        val file = screenshot(activity, "start")
        println("screenshot: ${file.absolutePath}")
        println("visible texts: " + visibleTexts(activity.window.decorView).joinToString(" | "))
        assertTrue(file.length() > 0)
    }
}
