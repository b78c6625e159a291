package com.zaltavia.module_findyr.data

/** A crowdsourced (CPA) task: its name, what to do, and the reward in yuan. */
data class DemoTaskData(val name: String, val intro: String, val reward: String)
