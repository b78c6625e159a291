package com.zaltavia.module_bells.data

/** A ring of ring-data.json. */
data class BellsData(val name: String = "", val artist: String = "")
