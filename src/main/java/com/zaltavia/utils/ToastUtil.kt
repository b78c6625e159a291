/*
 * Shows short toasts through the application context.
 */
package com.zaltavia.utils

import android.widget.Toast

object ToastUtil {
    @JvmStatic
    fun showToast(msg: String?) {
        // Null or empty messages are skipped, so callers can pass an exception's message as it is.
        if (!msg.isNullOrEmpty()) Toast.makeText(Utils.getAppContext(), msg, Toast.LENGTH_SHORT).show()
    }
}
