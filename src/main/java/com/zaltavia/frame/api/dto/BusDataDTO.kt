package com.zaltavia.frame.api.dto

/** Data that the backend wraps in `busData`. */
data class BusDataDTO<T>(val busData: T)
