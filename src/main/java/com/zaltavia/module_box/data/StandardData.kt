/*
 * fetchStandardWeight's reply: ideal weight, BMI and level, all as strings.
 */
package com.zaltavia.module_box.data

data class StandardData(val result: Result) {
    data class Result(val idealweight: String, val bmi: String, val level: String)
}
