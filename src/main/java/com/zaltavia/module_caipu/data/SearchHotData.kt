/*
 * Wraps one mutable java.util.ArrayList of strings under the busData property.
 */
package com.zaltavia.module_caipu.data

import java.util.ArrayList

data class SearchHotData(
    val busData: ArrayList<String>
)
