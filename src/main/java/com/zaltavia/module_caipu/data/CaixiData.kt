/*
 * Holds mutable title styling: a colour string and two integer values.
 */
package com.zaltavia.module_caipu.data

data class CaixiData(
        var titleColor: String,
        var titleImg: Int,
        var titleBg: Int) {
}
