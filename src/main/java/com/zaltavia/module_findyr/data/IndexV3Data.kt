/*
 * Holds the payload that indexV3 and indexV4 return inside BusDataDTO, with Video and Withdraw as
 * nested records. The outer type is a plain class, so only the nested records get data-class
 * equals and copy.
 */
package com.zaltavia.module_findyr.data

class IndexV3Data(
    val id: Int,
    val openid: String,
    val balance: String,
    val has_withdraw: Boolean,
    val new_user_video1: String,
    val new_user_video2: String,
    val new_user_video3: String,
    val order: List<Int>,
    val video: Video,
    val withdraw: List<Withdraw>
) {
    data class Video(
        val amount: String,
        val has_complete_ad: Int,
        val msg: String,
        val need: Int,
        val show: Boolean
    )

    data class Withdraw(
        val amount: String,
        val index: String
    )
}
