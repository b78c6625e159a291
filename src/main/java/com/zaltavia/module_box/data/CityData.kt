package com.zaltavia.module_box.data

data class CityData(val result: List<Result>) {
    /** A city (with its [id]) or one of its area codes ([code]). */
    data class Result(val id: String, val name: String, val code: String?)
}
