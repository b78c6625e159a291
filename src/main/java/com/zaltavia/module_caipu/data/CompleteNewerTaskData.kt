package com.zaltavia.module_caipu.data

/** A new-user guide task reported done. */
data class CompleteNewerTaskData(val busData: Any?)
