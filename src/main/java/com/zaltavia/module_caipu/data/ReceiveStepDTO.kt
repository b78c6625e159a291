package com.zaltavia.module_caipu.data

/** A recipe's step: its text and picture; [step] and [all] ("/n") are its number of all, set when shown. */
data class ReceiveStepDTO(
    val description: String = "",
    val img: String = "",
    var step: String = "",
    var all: String = ""
)
