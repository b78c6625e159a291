package com.zaltavia.frame.api.bean

/** The new-user package taken: its amount (元). */
data class NewUserGetPackageData(val busData: BusData) {
    data class BusData(val amount: String)
}
