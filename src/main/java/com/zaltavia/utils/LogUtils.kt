/*
 * Thin wrappers over android.util.Log for the verbose, debug and error levels.
 */
package com.zaltavia.utils

import android.util.Log

object LogUtils {
    /**
     * msg.toString() turns a null message into the text "null".
     */
    @JvmStatic
    fun v(tag: String, msg: String?) = Log.v(tag, msg.toString())

    @JvmStatic
    fun d(tag: String, msg: String?) = Log.d(tag, msg.toString())

    @JvmStatic
    fun e(tag: String, msg: String?) = Log.e(tag, msg.toString())
}
