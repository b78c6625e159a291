/*
 * fetchConversion's reply; its result holds the single text field rcontent.
 */
package com.zaltavia.module_box.data

data class ConversionData(val result: Result) {
    data class Result(val rcontent: String)
}
