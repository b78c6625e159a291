package com.zaltavia.module_caipu.req

/**
 * contentId in MenuDetailsViewModel stays 0 until the caller sets it.
 */
data class FoodDataDetailReq constructor(
    val contentId : Long
)
