/*
 * Holds five nullable flags, each null until set.
 */
package com.zaltavia.module_caipu.data

class HomeSearchData {
    var ishead: Boolean? = null
    var isbalance: Boolean? = null
    var iscoins: Boolean? = null
    var iswithdraw: Boolean? = null
    var isaward: Boolean? = null
}
