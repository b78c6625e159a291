/*
 * Holds a lucky-almanac response: an optional body, a result code and an error text.
 */
package com.zaltavia.module_calendar.data

class AlmanacData1(
    val showapi_res_body: ShowapiResBody?,
    val showapi_res_code: Int,
    val showapi_res_error: String
)
