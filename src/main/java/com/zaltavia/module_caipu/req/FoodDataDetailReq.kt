package com.zaltavia.module_caipu.req

/**
 * The recipe whose detail is asked for.
 */
data class FoodDataDetailReq constructor(
    val contentId : Long
)
