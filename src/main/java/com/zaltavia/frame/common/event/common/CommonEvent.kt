package com.zaltavia.frame.common.event.common

import com.zaltavia.frame.common.event.Event

/** The app-wide [Event] that modules post to each other. */
class CommonEvent<T>(code: Int, data: T? = null) : Event<T>(code, data)
