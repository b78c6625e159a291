package com.zaltavia.module_common.data

import com.zaltavia.module_ad.data.AdType

/** One page of recipes (or videos) and whether another page follows. */
data class CategoryData(val busData: List<BusData> = ArrayList(), val hasNext: Boolean = false) {
    /** A recipe of a list; an ad item ([isAd]) carries only its [adData]. */
    data class BusData(
        val contentId: Long = 0,
        val title: String = "",
        val imageUrl: String = "",
        val header: String = "",
        val userName: String = "",
        val likeCount: String = "",
        var isVideo: Boolean = false,
        val isAd: Boolean = false,
        val adData: AdType? = null
    )
}
