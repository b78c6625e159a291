package com.zaltavia.frame.api.bean

/** The user's base info: picture, cash balance (元) and coins. */
data class UserBaseInfoRsp(val busData: BusData) {
    data class BusData(val headimgurl: String, val balance: Double, val coin_balance: Int)
}
