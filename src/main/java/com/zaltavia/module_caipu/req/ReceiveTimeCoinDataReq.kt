/*
 * Request pairing a required id with a multiple defaulting to 1.
 */
package com.zaltavia.module_caipu.req

data class ReceiveTimeCoinDataReq constructor(
    val id : Int,val multiple: Int = 1
)
