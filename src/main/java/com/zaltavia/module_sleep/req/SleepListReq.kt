/*
 * Holds the request fields for a sleep list query; every field is required and non-null.
 */
package com.zaltavia.module_sleep.req

data class SleepListReq(
        val appid: String,
        val device: String,
        val group_id: Int,
        val order: Int,
        val sign: String,
        val user_id: String,
        val user_key: String
)
