/* Stand-in for LQR audio's play listener (library not served), under the name the app calls. */
package com.lqr.audio

import android.net.Uri

/** Told when playback of a uri starts ([a]), is stopped ([b]) or ends by itself ([c]). */
interface e {
    fun a(uri: Uri?)
    fun b(uri: Uri?)
    fun c(uri: Uri?)
}
