package com.zaltavia.module_caipu.data

/** The recipe app's own task view. */
data class TaskCenterInfoData(val busData: Any?)
