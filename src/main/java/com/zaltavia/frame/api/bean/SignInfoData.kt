package com.zaltavia.frame.api.bean

/** The daily sign-in view. */
data class SignInfoData(val busData: BusData) {
    class BusData
}
