package com.zaltavia.module_ad.data

/** A recipe's comments: their number and the rows shown; an ad row ([isAd]) carries its [adData]. */
data class Comment(val total: Int, val rows: ArrayList<Rows>) {
    data class Rows(
        val headImg: String = "",
        val nickName: String = "",
        val content: String = "",
        val createTime: String = "",
        val isAd: Boolean = false,
        val adData: AdType? = null
    )
}
