package com.zaltavia.frame.api.bean

/** The new-user package: whether it can be taken, and its picture. */
data class NewUserPackageData(val busData: BusData) {
    data class BusData(val can_get: Boolean, val detail: Detail)
    data class Detail(val img: String)
}
