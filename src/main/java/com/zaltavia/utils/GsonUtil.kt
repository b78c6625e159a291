/*
 * Parses JSON with one shared Gson, into a single object or into a list whose element type is
 * built with TypeToken.getParameterized, so the element class survives generic erasure.
 */
package com.zaltavia.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object GsonUtil {
    /**
     * One instance is reused for every call.
     */
    private val gson = Gson()

    @JvmStatic
    fun <T> GsonToBean(json: String?, cls: Class<T>): T = gson.fromJson(json, cls)

    /** A JSON array as a list of [cls]. */
    @JvmStatic
    fun <T> GsonToList(json: String?, cls: Class<T>): MutableList<T> =
        gson.fromJson(json, TypeToken.getParameterized(List::class.java, cls).type)
}
