/*
 * Stand-in for LQR audio's play manager (library not served), under the names the app calls:
 * one player at a time on Android's MediaPlayer. a_2.a() is the manager, a(context, uri, listener)
 * plays (stopping what plays), b() stops.
 */
package com.lqr.audio

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri

class a_2 private constructor() {
    private var player: MediaPlayer? = null
    private var uri: Uri? = null
    private var listener: e? = null

    fun a(context: Context?, uri: Uri, listener: e?) {
        b()
        this.uri = uri
        this.listener = listener
        val p = MediaPlayer()
        player = p
        p.setOnPreparedListener { it.start(); listener?.a(uri) }
        p.setOnCompletionListener { release(); listener?.c(uri) }
        p.setOnErrorListener { _, _, _ -> b(); true }
        try {
            p.setDataSource(context!!, uri)
            p.prepareAsync()
        } catch (ex: Exception) {
            b()
        }
    }

    fun b() {
        val p = player ?: return
        val l = listener
        val u = uri
        if (p.isPlaying) p.stop()
        release()
        l?.b(u)
    }

    private fun release() {
        player?.release()
        player = null
        listener = null
        uri = null
    }

    companion object {
        private val instance by lazy { a_2() }

        @JvmStatic
        fun a(): a_2 = instance
    }
}
