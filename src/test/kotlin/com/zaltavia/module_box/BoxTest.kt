/*
 * Drives the toolbox module's tools the way a user would: it opens each tool from MainActivity's
 * toolbox tab, types into fields, clicks buttons and reads results or the latest toast.
 * Robolectric only records started Intents, so openTool and start build the next Activity from the
 * recorded Intent themselves. Every click is followed by settle, so stub-server replies reach the
 * views.
 */
package com.zaltavia.module_box

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaltavia.app.MainActivity
import com.zaltavia.app.Server
import com.zaltavia.app.settle
import com.zaltavia.app.visibleTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BoxTest {
    @Before
    fun server() {
        Server.server
    }

    /** MainActivity -> the toolbox tab -> the tool named [tool]: the Activity it opens, started. */
    private fun <T : Activity> openTool(tool: String): T {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.show(main.routes.indexOfFirst { it.first == "工具箱模块首页" })
        // With FIND_VIEWS_WITH_TEXT, findViewsWithText matches any view whose text contains the
        // tool name, ignoring case; single() fails if none or several match.
        val button = main.findViewById<View>(android.R.id.content).let { root ->
            root.findViewsWithText(ArrayList<View>().also { root.findViewsWithText(it, tool, View.FIND_VIEWS_WITH_TEXT) }, tool, 0)
            ArrayList<View>().also { root.findViewsWithText(it, tool, View.FIND_VIEWS_WITH_TEXT) }.single()
        }
        button.performClick()
        // nextStartedActivity is the Intent that the click recorded; the tool's Activity does not
        // exist until start builds it.
        return start(shadowOf(main).nextStartedActivity)
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> start(intent: Intent): T {
        // The class comes from the Intent's component, and the Intent itself is passed so its
        // extras reach the new Activity; the cast to T is unchecked, so a wrong type only fails
        // where the result is used.
        val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()
        settle()
        return activity
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    private fun Activity.click(id: Int) {
        findViewById<View>(id).performClick()
        settle()
    }

    @Test
    fun areaCodesListCitiesAndATapShowsTheCitysCodes() {
        val list = openTool<AreaCodeQueryActivity>("区号查询")
        val grid = list.findViewById<RecyclerView>(R.id.mRecyclerView)
        // The city list is a four-column grid holding six entries.
        assertEquals(4, (grid.layoutManager as GridLayoutManager).spanCount)
        assertEquals(6, grid.adapter!!.itemCount)
        grid.getChildAt(2).performClick()
        val details = start<AreaCodeQueryDetailsActivity>(shadowOf(list).nextStartedActivity)
        val texts = visibleTexts(details.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("广州", "020", "深圳", "0755")))
    }

    @Test
    fun postcodeGivesPlacesAddressGivesPostcodesBothAreRefused() {
        val a = openTool<PostcodeQueryActivity>("邮编查询")
        a.type(R.id.et_title, "518000")
        a.click(R.id.btn_query)
        assertEquals("广东--深圳--福田区--518000\n", a.text(R.id.tv_result))
        a.type(R.id.et_title, "")
        a.type(R.id.et_title_query_address, "广州")
        a.click(R.id.btn_query)
        assertEquals("广东--广州--天河区--510630\n广东--广州--越秀区--510030\n", a.text(R.id.tv_result))
        // Filling the postcode again while the address is still set leaves both fields filled,
        // which the tool refuses with a toast.
        a.type(R.id.et_title, "100010")
        a.click(R.id.btn_query)
        assertEquals("不能同时查询", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun standardWeightComputesAndRefusesMissingInput() {
        val a = openTool<StandardWeightCalculationActivity>("标准体重计算")
        // The checks run in the order sex, height, weight: each click supplies one more input and
        // the toast moves on to the next missing one.
        a.click(R.id.btn_query)
        assertEquals("请选择性别！", ShadowToast.getTextOfLatestToast())
        a.click(R.id.btnMan)
        a.click(R.id.btn_query)
        assertEquals("请输入身高！", ShadowToast.getTextOfLatestToast())
        a.type(R.id.btnStature, "175")
        a.click(R.id.btn_query)
        assertEquals("请输入体重！", ShadowToast.getTextOfLatestToast())
        a.type(R.id.btnWeight, "70")
        a.click(R.id.btn_query)
        // The BMI expected here is 70 / 1.75² ≈ 22.86, shown as 22.9.
        assertEquals(listOf("66.5公斤", "22.9", "正常"), listOf(a.text(R.id.tv_idealweight), a.text(R.id.tv_bmi), a.text(R.id.tv_status)))
        a.click(R.id.btnWoMan)
        a.type(R.id.btnStature, "160")
        a.type(R.id.btnWeight, "75")
        a.click(R.id.btn_query)
        // For 160 cm and 75 kg the BMI is 75 / 1.6² ≈ 29.30, which the tool labels 肥胖.
        assertEquals(listOf("54.0公斤", "29.3", "肥胖"), listOf(a.text(R.id.tv_idealweight), a.text(R.id.tv_bmi), a.text(R.id.tv_status)))
    }

    @Test
    fun textConversionByTheTypePickedAndEmptyTextRefused() {
        val a = openTool<TheTextConversionActivity>("文字转换")
        a.click(R.id.btn_query)
        assertEquals("输入你想要转换的文字！", ShadowToast.getTextOfLatestToast())
        a.type(R.id.et_title, "漢字轉換")
        a.click(R.id.btn_query)
        // The default type turns traditional characters into simplified ones.
        assertEquals("汉字转换", a.text(R.id.tv_result))
        a.click(R.id.btn_type)
        // btn_type opens a dialog whose item_2 switches the type to 繁体, so the same query now
        // converts the other way.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.item_2).performClick()
        assertEquals("繁体", a.text(R.id.btn_type))
        a.type(R.id.et_title, "汉字转换")
        a.click(R.id.btn_query)
        assertEquals("漢字轉換", a.text(R.id.tv_result))
    }
}
