/*
 * Serializable paged query by category name and title; pageNum alone is mutable for stepping
 * pages.
 */
package com.zaltavia.module_caipu.req

import java.io.Serializable

data class CategoryReq constructor(
    val categoryName : String? = "",
    /**
     * 页码，从1开始
     */
    var pageNum : Int = 1,
    /**
     * 每页显示的条数，默认每页显示20条
     */
    val pageSize : Int = 20,

    /**
     * 标题
     */
    val title : String? = ""
) : Serializable
