package com.zaltavia.module_calendar.data

/**
 * The almanac of one day. Property names match the response keys, so renaming them breaks parsing.
 */
class AlmanacData(val reason: String?, val result: Result?, val error_code: Int) {
    class Result(
        val yangli: String,
        val yinli: String,
        val wuxing: String,
        val chongsha: String,
        val yi: String,
        val ji: String
    )
}
