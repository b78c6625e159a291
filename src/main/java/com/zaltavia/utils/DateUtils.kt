package com.zaltavia.utils

import java.util.Calendar
import java.util.Date

object DateUtils {
    /** A calendar set to [date] (now when null). */
    @JvmStatic
    fun dataToCalendar(date: Date?): Calendar = Calendar.getInstance().apply { if (date != null) time = date }
}
