package com.zaltavia.module_findyr.data

import java.io.Serializable

/** One new-user task step: a video to watch ([jump_value], a path on the upload host) for [price] yuan. */
data class Step(
    val step_id: Int,
    val title: String?,
    val price: String,
    val jump_value: String,
    /** 1 once the step is completed. */
    val status: Int
) : Serializable
