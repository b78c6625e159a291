package com.zaltavia.frame.common.event

/** An EventBus message: [code] says what happened, [data] goes with it. */
open class Event<T>(val code: Int, val data: T? = null)
