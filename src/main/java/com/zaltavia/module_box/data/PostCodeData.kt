/*
 * fetchPostcode's reply: places, each with its province, city, town and zipcode.
 */
package com.zaltavia.module_box.data

data class PostCodeData(val result: List<Result>) {
    data class Result(val province: String, val city: String, val town: String, val zipcode: String)
}
