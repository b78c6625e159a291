/*
 * Checks the calendar and almanac tabs of the main activity in a 900dp-tall window with native
 * graphics, so screenshot can render real pixels. open touches the server, shows a tab by its
 * route label and settles, so server-backed texts are in place. Tests then read views by id and
 * compare them against today's date from Calendar, or fixed dates picked through the date dialog.
 */
package com.zaltavia.module_calendar

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.widget.RatingBar
import android.widget.TextView
import com.zaltavia.app.MainActivity
import com.zaltavia.app.Server
import com.zaltavia.app.screenshot
import com.zaltavia.app.settle
import com.zaltavia.app.visibleTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h900dp-xhdpi")
class CalendarTest {
    private fun open(tab: String): MainActivity {
        Server.server
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.show(activity.routes.indexOfFirst { it.first == tab })
        settle()
        return activity
    }

    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun calendarShowsTodayAndMovesToPickedDates() {
        val a = open("万年历首页")
        val now = Calendar.getInstance()
        // Calendar months are zero-based, hence + 1; the pair is built because to binds more
        // loosely than +.
        val (y, m) = now.get(Calendar.YEAR) to now.get(Calendar.MONTH) + 1
        assertEquals("${y}年${m}月", a.text(R.id.title_calendar))
        assertEquals("$y.$m.${now.get(Calendar.DAY_OF_MONTH)}", a.text(R.id.tv_today_time))
        screenshot(a, "calendar_home")
        // Each case picks a date and expects the grid's last visible text to be that month's last
        // day: 31 for March 2021, 30 for November 2026.
        for ((date, lastDay) in listOf(Triple(2021, 3, 15) to "31", Triple(2026, 11, 2) to "30")) {
            a.findViewById<TextView>(R.id.title_calendar).performClick()
            val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
            // DatePickerDialog also takes a zero-based month.
            dialog.updateDate(date.first, date.second - 1, date.third)
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            settle()
            assertEquals("${date.first}年${date.second}月", a.text(R.id.title_calendar))
            assertEquals(lastDay, visibleTexts(a.findViewById(R.id.calendarView)).last())
        }
    }

    @Test
    fun constellationsStepAndWrapBothWays() {
        val a = open("万年历首页")
        assertEquals("白羊座" to "3.21-4.19", a.text(R.id.tv_constellation) to a.text(R.id.tv_time))
        assertTrue(a.text(R.id.tv_luck_num).toInt() in 1..9)
        assertTrue(a.text(R.id.tv_luck_color).endsWith("色"))
        assertTrue(a.text(R.id.tv_supei_xz).endsWith("座") && a.text(R.id.tv_supei_xz) != "白羊座")
        assertTrue(a.text(R.id.tv_comprehensive_luck).length > 20)
        for (id in listOf(R.id.ratingBar_synthesize, R.id.ratingBar_love, R.id.ratingBar_properties, R.id.ratingBar_wealth))
            // Rating times 20, rounded, must be a multiple of 5 from 50 to 95, so ratings move in
            // steps of 0.25 between 2.5 and 4.75.
            assertTrue(Math.round(a.findViewById<RatingBar>(id).rating * 20) in 50..95 step 5)
        val seen = ArrayList<String>()
        // Left from the first sign wraps to the last one, then two rights come back and step one
        // further.
        for (id in listOf(R.id.imgLeft, R.id.imgRight, R.id.imgRight)) {
            a.findViewById<android.view.View>(id).performClick()
            seen += a.text(R.id.tv_constellation) + " " + a.text(R.id.tv_time)
        }
        assertEquals(listOf("双鱼座 2.19-3.20", "白羊座 3.21-4.19", "金牛座 4.20-5.20"), seen)
    }

    @Test
    fun arrowsTappedBeforeTheSignsArriveDoNothing() {
        // No settle between showing the tab and tapping, so the arrows are hit before the sign
        // data loads and the default sign must stay.
        Server.server
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        a.show(a.routes.indexOfFirst { it.first == "万年历首页" })
        a.findViewById<android.view.View>(R.id.imgLeft).performClick()
        a.findViewById<android.view.View>(R.id.imgRight).performClick()
        settle()
        assertEquals("白羊座", a.text(R.id.tv_constellation))
    }

    @Test
    fun almanacShowsToday() {
        val a = open("万年历黄历首页")
        val text = a.text(R.id.tv_almanac)
        screenshot(a, "calendar_almanac")
        // The almanac must begin with today's date in yyyy-MM-dd; passing text as the message
        // prints it on failure.
        assertTrue(text, text.startsWith("阳历：" + SimpleDateFormat("yyyy-MM-dd").format(Date())))
        // Each dot matches one character, so the pattern fixes the length of each almanac field
        // while allowing any content.
        assertTrue(text, Regex("干支：..\\(.\\)年 ..月 ..日\n五行：...\n冲煞：冲.\\(..\\)煞.\n宜：.+\n忌：.+").containsMatchIn(text))
    }
}
