package com.zaltavia.frame.api.bean

/** A timed coin taken: coin (1) or cash, its amount, the new coins and balance, seconds until the next. */
data class ReceiveTimeCoinsNewData(val busData: BusData) {
    data class BusData(val is_coin: Int, val amount: String, val coin_balance: Int, val balance: String, val count_down: Int)
}
