/*
 * Copies plain text to the system clipboard through the application context held by Utils.
 */
package com.zaltavia.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

object CopyUtils {
    /** Puts [text] on the clipboard. */
    @JvmStatic
    fun copyText(text: String?) {
        val clipboard = Utils.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The new clip, labelled "text", replaces whatever clip was there.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
    }
}
