package com.zaltavia.module_findyr.data

/** The new-user task: its steps in order. */
data class ShouZhuanHomeData(val steps: List<Step>)
