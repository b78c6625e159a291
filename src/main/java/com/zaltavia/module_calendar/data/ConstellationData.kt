package com.zaltavia.module_calendar.data

/**
 * Today's fortunes of the twelve signs. Property names match the response keys.
 * Each sign's [Data.fortune]: overall, love, career and wealth scores (0-100), health score,
 * lucky colour, lucky number, matching sign, overall text.
 */
class ConstellationData(val data: List<Data>?) {
    class Data(val astro: String, val fortune: List<Fortune>)

    class Fortune(val name: String, val content: String)
}
