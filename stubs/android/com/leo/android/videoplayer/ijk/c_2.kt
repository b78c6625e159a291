/*
 * Stand-in for the video player library's ijk player factory (com.leo.android.videoplayer.ijk, not
 * served here): makes Android's MediaPlayer. Its builder's options (a_2.b/d/e) are ijk settings that
 * MediaPlayer doesn't take.
 */
package com.leo.android.videoplayer.ijk

import android.media.MediaPlayer

class c_2 {
    fun create() = MediaPlayer()

    class a_2 {
        fun b() = this
        fun d() = this
        fun e() = this
        fun f() = c_2()
    }
}
