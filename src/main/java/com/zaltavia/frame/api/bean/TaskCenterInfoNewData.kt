/*
 * Gson parses the getTaskCenterNewInfo and completeBoxTask answers into this type. Field names
 * match the JSON keys as written, so renaming a field stops that field from being filled.
 */
package com.zaltavia.frame.api.bean

/** The task center: coins and balance, timed and browse coins, boxes, banner, entries and tasks. */
data class TaskCenterInfoNewData(val busData: BusData) {
    data class BusData(
        val coin_balance: Int,
        val balance: String,
        /** chance (%) that a tap on a ready coin plays a rewarded ad */
        val error_rate: Int,
        val inspire_error_rate: Int,
        val multiple: Int,
        val timer: List<Timer>,
        val coin_jumps: List<Jump>,
        val browse: Browse,
        val fixed_jumps: List<Jump>,
        val banner: List<Banner>,
        val box: List<Box>,
        val today_recommend_complete_count: Int,
        val today_recommend: List<Recommend>,
        val enter_position: List<Jump>,
        val common_task: ArrayList<Common>
    )

    /**
     * A timer can be taken when can_get is true, and count_down is its wait in seconds. An is_coin
     * of 1 means its amount is in coins rather than cash.
     */
    data class Timer(val id: Int, val can_get: Boolean, val amount: String, val count_down: Int, val is_coin: Int)
    data class Jump(val img: String, val jump_url: Int)
    data class Browse(
        val amount: String, val get_amount: String, val wait_count: Int, val is_coin: Int,
        val multiple: Int, val inspire_error_rate: Int
    )
    data class Banner(val img: String, val jump_url: Int)
    /**
     * The box id arrives as a String, while BoxReq carries an Int id.
     */
    data class Box(val id: String, val status: Int, val need_count: Int, val is_coin: Int, val amount: String)
    data class Recommend(val img: String, val title: String, val sub_title: String, val reward: String, val jump_url: Int)
    data class Common(val img: String, val title: String, val sub_title: String, val jump_url: Int)
}
