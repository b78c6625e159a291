/*
 * Models a tree of entries, each with children and a mutable select flag.
 */
package com.zaltavia.module_caipu.data

data class ClassfyData(
        val busData: ArrayList<BusData> = arrayListOf()) {

    data class BusData(
            val alias: String,
            val children: ArrayList<BusData>,
            val imageUrl: String,
            val name: String,
            var select: Boolean
    ) {

        /**
         * Declared in the body, so equals, hashCode, copy and toString of BusData ignore it.
         */
        var caixiStyle: CaixiData? = null

    }
}
