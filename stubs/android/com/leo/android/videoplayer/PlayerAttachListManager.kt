/*
 * Stand-in for the video player library's PlayerAttachListManager (com.leo.android.videoplayer, not
 * served here): a thin player on Android's MediaPlayer that draws into a SurfaceView in the container
 * it is attached to and tells its Controller the position every half second and the completion.
 */
package com.leo.android.videoplayer

import android.content.Context
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.ViewGroup
import com.leo.android.videoplayer.ijk.c_2

class PlayerAttachListManager private constructor(context: Context, factory: c_2, private val keepScreenOn: Boolean) {
    /** What the player reports to: the position (ms) while playing, and the end of the video. */
    interface Controller {
        fun onProgress(position: Int, duration: Int)
        fun onCompletion()
    }

    private val player: MediaPlayer = factory.create()
    private val surface = SurfaceView(context)
    private val handler = Handler(Looper.getMainLooper())
    private var controller: Controller? = null
    private var hasSource = false
    private val tick = object : Runnable {
        override fun run() {
            if (player.isPlaying) controller?.onProgress(player.currentPosition, player.duration)
            handler.postDelayed(this, 500)
        }
    }

    class Builder(private val context: Context) {
        private var factory = c_2()
        private var keepScreenOn = false
        fun a(factory: c_2) = apply { this.factory = factory }
        fun a(keepScreenOn: Boolean) = apply { this.keepScreenOn = keepScreenOn }
        fun b() = PlayerAttachListManager(context, factory, keepScreenOn)
    }

    /** Attaches the video surface to [container]. */
    fun b(container: ViewGroup) {
        surface.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) = player.setDisplay(holder)
            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}
            override fun surfaceDestroyed(holder: SurfaceHolder) = player.setDisplay(null)
        })
        container.addView(surface, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        container.keepScreenOn = keepScreenOn
    }

    fun a(controller: Controller) {
        this.controller = controller
    }

    /** Sets the video; a source that can't be opened leaves the player idle. */
    fun c(source: com.leo.android.videoplayer.b.c_2) {
        hasSource = runCatching { player.setDataSource(source.url) }.isSuccess
    }

    /** Prepares and plays the video. */
    fun m() {
        if (!hasSource) return
        player.setOnPreparedListener {
            it.start()
            handler.post(tick)
        }
        player.setOnCompletionListener {
            handler.removeCallbacks(tick)
            controller?.onProgress(it.duration, it.duration)
            controller?.onCompletion()
        }
        player.prepareAsync()
    }

    /** Stops and releases the player. */
    fun r() {
        handler.removeCallbacks(tick)
        player.release()
    }
}
