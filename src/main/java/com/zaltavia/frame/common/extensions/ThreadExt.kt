package com.zaltavia.frame.common.extensions

import android.os.Handler
import android.os.Looper

object ThreadExt {
    /** Runs [block] on the UI thread: at once when called there, else posted to it. */
    @JvmStatic
    fun runOnUiThread(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block()
        else Handler(Looper.getMainLooper()).post(block)
    }
}
