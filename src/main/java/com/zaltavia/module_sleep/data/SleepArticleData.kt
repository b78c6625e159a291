/*
 * Holds one page of sleep article results: paging counts, status fields and a list of Items, with
 * every value kept as a string.
 */
package com.zaltavia.module_sleep.data

data class SleepArticleData(
    var page: String,
    var count: String,
    var items: ArrayList<Items>,
    var total: String,
    var issucc: String,
    var msg: String,
    var code: String
) {
    data class Items(
        var ctime: String,
        var topic: String,
        var scot: String,
        var lcot: String,
        var app_help_id: String
    )
}
