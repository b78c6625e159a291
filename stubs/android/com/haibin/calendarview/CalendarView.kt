/*
 * Stand-in for haibin CalendarView (not served here): a month grid under the week days, starting at
 * today's month with today selected; a tap on a day or a(year, month, day) moves there, selects the
 * day and tells the listener.
 */
package com.haibin.calendarview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import java.util.Calendar as JCalendar

class CalendarView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    interface OnCalendarSelectListener {
        /**
         * This stub never calls onCalendarOutOfRange, unlike haibin CalendarView, which calls it
         * when a day outside the set range is chosen.
         */
        fun onCalendarOutOfRange(calendar: Calendar?)
        fun onCalendarSelect(calendar: Calendar?, isClick: Boolean)
    }

    private val today = JCalendar.getInstance()
    val curYear: Int get() = today.get(JCalendar.YEAR)
    val curMonth: Int get() = today.get(JCalendar.MONTH) + 1
    val curDay: Int get() = today.get(JCalendar.DAY_OF_MONTH)

    private var selected = Calendar(curYear, curMonth, curDay)
    private var listener: OnCalendarSelectListener? = null
    private val cells = ArrayList<TextView>()

    init {
        orientation = VERTICAL
        for (row in 0..6) {
            val line = LinearLayout(context)
            for (col in 0..6) {
                val cell = TextView(context)
                cell.gravity = Gravity.CENTER
                cell.setPadding(0, 12, 0, 12)
                if (row == 0) cell.text = "日一二三四五六"[col].toString() else cells += cell
                line.addView(cell, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            }
            addView(line)
        }
        show()
    }

    fun setOnCalendarSelectListener(listener: OnCalendarSelectListener?) {
        this.listener = listener
    }

    /** Moves to [year]-[month]-[day] (month 1-12) and selects it. */
    fun a(year: Int, month: Int, day: Int) = select(Calendar(year, month, day), false)

    private fun select(calendar: Calendar, isClick: Boolean) {
        selected = calendar
        show()
        listener?.onCalendarSelect(calendar, isClick)
    }

    private fun show() {
        val first = JCalendar.getInstance()
        first.clear()
        first.set(selected.a(), selected.b() - 1, 1)
        val offset = first.get(JCalendar.DAY_OF_WEEK) - 1
        val days = first.getActualMaximum(JCalendar.DAY_OF_MONTH)
        val thisMonth = selected.a() == curYear && selected.b() == curMonth
        cells.forEachIndexed { i, cell ->
            val day = i - offset + 1
            val inMonth = day in 1..days
            cell.text = if (inMonth) day.toString() else ""
            cell.setBackgroundColor(if (inMonth && day == selected.day) Color.parseColor("#E8541E") else Color.TRANSPARENT)
            cell.setTextColor(if (inMonth && day == selected.day) Color.WHITE else if (thisMonth && day == curDay) Color.parseColor("#E8541E") else Color.DKGRAY)
            // Blank cells outside the month take no clicks, and the grid never swipes to another
            // month, unlike the library's view, which pages between months.
            cell.setOnClickListener(if (inMonth) ({ select(Calendar(selected.a(), selected.b(), day), true) }) else null)
        }
    }
}
