/* Stand-in for haibin CalendarView's day (not served here): a() year, b() month (1-12). */
package com.haibin.calendarview

class Calendar(private val year: Int, private val month: Int, val day: Int) {
    fun a(): Int = year
    fun b(): Int = month
}
