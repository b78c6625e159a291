package com.zaltavia.frame.api.dto

/** The backend's answer: a code, a message and the data. */
data class RespDTO<T>(val code: Int, val msg: String?, val data: T)
