/*
 * Holds the application context that the other helpers here read.
 */
package com.zaltavia.utils

import android.annotation.SuppressLint
import android.content.Context

object Utils {
    @SuppressLint("StaticFieldLeak")
    private var appContext: Context? = null

    /** Called once by the Application. */
    @JvmStatic
    fun init(context: Context) {
        // Storing applicationContext rather than the given context keeps no Activity alive.
        appContext = context.applicationContext
    }

    /**
     * Throws if init has not run yet.
     */
    @JvmStatic
    fun getAppContext(): Context = appContext!!
}
