/*
 * Function object that always returns the string it was built with.
 */
package com.zaltavia.module_caipu.fragment

class TodayDateSupplier(private val value: String) : () -> String {
    fun getValue() = value
    override fun invoke(): String {
        return getValue()
    }
}
