package com.zaltavia.module_calendar.data

/** The hour almanac of one day. Property names match the response keys. */
class AlmanacSCData(val reason: String?, val error_code: Int)
