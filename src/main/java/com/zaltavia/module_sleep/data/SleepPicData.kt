/*
 * Models a paged result of resources with status fields as text, and lets each resource item act
 * as a banner entry.
 */
package com.zaltavia.module_sleep.data

import com.stx.xhb.androidx.entity.SimpleBannerInfo

import java.util.ArrayList

data class SleepPicData(
    var page: String,
    var count: String,
    var items: ArrayList<Items>,
    var total: String,
    var issucc: String,
    var msg: String,
    var code: String
) {
    /**
     * Extending SimpleBannerInfo lets these items be passed straight to a banner widget.
     */
    data class Items(
        var isplay: Boolean,
        var resource_ext: String,
        var resource_img: String,
        var resource_introduce: String,
        var resource_name: String,
        var resource_size: String,
        var resource_type: String,
        var resource_url: String,
        var downnum: String,
        var resource_duration: String
    ) : SimpleBannerInfo() {
        /**
         * The banner gets resource_url, not resource_img, as its address.
         */
        override fun getXBannerUrl(): String {
            return resource_url
        }
    }
}
