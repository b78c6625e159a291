/*
 * Request with a multiple field that defaults to 1 when omitted.
 */
package com.zaltavia.module_caipu.req

data class ReceiveBrowerCoinDataReq(val multiple:Int = 1)
