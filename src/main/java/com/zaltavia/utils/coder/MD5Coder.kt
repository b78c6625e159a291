package com.zaltavia.utils.coder

import java.security.MessageDigest

object MD5Coder {
    /** The MD5 of [text] (UTF-8) in lower-case hex: the sign the backend checks. */
    @JvmStatic
    fun encode(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }
}
