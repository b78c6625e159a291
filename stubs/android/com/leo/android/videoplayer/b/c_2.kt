/* Stand-in for the video player library's data source (com.leo.android.videoplayer.b, not served here): a video URL. */
package com.leo.android.videoplayer.b

class c_2(val url: String) {
    companion object {
        @JvmStatic
        fun a(url: String) = c_2(url)
    }
}
