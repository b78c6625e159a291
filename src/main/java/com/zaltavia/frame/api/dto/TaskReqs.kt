package com.zaltavia.frame.api.dto

/** Opens the box [id] of the task center. */
data class BoxReq(val id: Int)

/** Takes a browse coin, [multiple] times its amount. */
data class ReceiveBrowerCoinNewDataReq(val multiple: Int = 1)

/** Takes the timed coin [id], [multiple] times its amount. */
data class ReceiveTimeCoinNewDataReq(val id: Int, val multiple: Int = 1)
