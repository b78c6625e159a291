package com.zaltavia.module_calendar.data

/** A sign and its date range, from the constellation.json asset. */
class ConstellationDateData(val name: String, val time: String)
