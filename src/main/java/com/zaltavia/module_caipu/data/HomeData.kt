/*
 * Holds a tree of categories whose entries nest child entries of the same type.
 */
package com.zaltavia.module_caipu.data

data class HomeData(
    val busData: List<BusData>
) {
    constructor() : this(ArrayList())

    data class BusData(
        val alias: String,
        val children: List<BusData>,
        val imageUrl: String,
        val name: String
    )
}
