package com.zaltavia.frame.api.bean

/**
 * A browse coin taken: coin (1) or cash, its amount, the new coins and balance, the entry it
 * closes (1-3, 0 none), the shares still waiting and the amount of the next.
 */
data class ReceiveBrowerCoinsNewData(val busData: BusData) {
    data class BusData(
        val is_coin: Int, val amount: String, val coin_balance: Int, val balance: String,
        val enter: Int, val wait_count: Int, val get_amount: String
    )
}
