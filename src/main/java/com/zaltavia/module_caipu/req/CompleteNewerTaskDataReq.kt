/*
 * Request carrying a single required index; it has no default.
 */
package com.zaltavia.module_caipu.req

data class CompleteNewerTaskDataReq constructor(
    val index : Int
)
