package com.zaltavia.module_caipu.view.timerReward

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * The browse timer: counts the time set (s) on the main thread, ticking every 1/[ITimer.radio] s,
 * as progress from 0 to time × radio ([ITimer.radio] steps a second of time passed). It counts only
 * while its Activity is resumed (started before that, it waits paused) and stops when the Activity
 * goes. The time of a tick that an intercept filter takes (given the ms counted so far) is not counted.
 */
class Timer(
    override val activity: FragmentActivity,
    override val callBack: ITimerFloat.Callback,
    override val id: String
) : ITimer, LifecycleEventObserver {
    private var state = ITimer.STATE_IDLE
    private var totalTime = 0f
    private var progress = 0f
    private var lastTick = 0L
    private val total get() = totalTime * ITimer.radio
    private val callbacks = ArrayList<ITimer.Callback>()
    private val filters = ArrayList<(Long) -> Boolean>()
    private val handler = Handler(Looper.getMainLooper())
    private val tick = Runnable { onTick() }

    init {
        activity.lifecycle.addObserver(this)
    }

    /** The ms still to count before the time is full. */
    override val availableTime: Long get() = (ITimer.getTimeFrmProgress(total - progress) * 1000).toLong()
    override val isStarted: Boolean get() = state == ITimer.STATE_TICK || state == ITimer.STATE_PAUSE

    override fun setTime(time: Float) {
        totalTime = time
    }

    override fun startTimer() {
        if (isStarted) return
        progress = 0f
        state = ITimer.STATE_TICK
        callbacks.toList().forEach { it.onTimerStart(total, totalTime, id) }
        callBack.onTimerStart(id)
        lastTick = SystemClock.uptimeMillis()
        handler.postDelayed(tick, TICK_MS)
        // Started while its Activity is not shown: waits paused for the next resume
        if (!activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) pauseTimer()
    }

    override fun pauseTimer() {
        if (state != ITimer.STATE_TICK) return
        state = ITimer.STATE_PAUSE
        handler.removeCallbacks(tick)
        callBack.onTimerPause(id)
    }

    override fun resumeTimer() {
        if (state != ITimer.STATE_PAUSE) return
        state = ITimer.STATE_TICK
        callBack.onTimerResume(id)
        lastTick = SystemClock.uptimeMillis()
        handler.postDelayed(tick, TICK_MS)
    }

    override fun stopTimer() {
        if (!isStarted) return
        state = ITimer.STATE_STOP
        handler.removeCallbacks(tick)
        callbacks.toList().forEach { it.onTimerDestroy(progress, total, totalTime, id) }
        callBack.onTimerStop(id)
    }

    override fun setProgress(progress: Float) {
        this.progress = progress.coerceIn(0f, total)
    }

    override fun registerTimerCallback(callback: ITimer.Callback) {
        if (callback !in callbacks) callbacks += callback
    }

    override fun unregisterTimerCallback(callback: ITimer.Callback) {
        callbacks -= callback
    }

    override fun addInterceptFilter(interceptor: (time: Long) -> Boolean) = interceptor.also { filters += it }

    override fun removeInterceptFilter(interceptor: (time: Long) -> Boolean) = filters.remove(interceptor)

    private fun onTick() {
        val now = SystemClock.uptimeMillis()
        val passed = (now - lastTick) * ITimer.radio / 1000
        lastTick = now
        val counted = (ITimer.getTimeFrmProgress(progress) * 1000).toLong()
        if (filters.none { it(counted) }) {
            progress = (progress + passed).coerceAtMost(total)
            callbacks.toList().forEach { it.onTimerTick(progress, total, totalTime, id) }
        }
        if (progress < total) {
            handler.postDelayed(tick, TICK_MS)
            return
        }
        state = ITimer.STATE_STOP
        callbacks.toList().forEach { it.onTimerEnd(total, totalTime, id) }
        callBack.onEnd(id)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_PAUSE -> pauseTimer()
            Lifecycle.Event.ON_RESUME -> resumeTimer()
            Lifecycle.Event.ON_DESTROY -> {
                stopTimer()
                activity.lifecycle.removeObserver(this)
            }
            else -> {}
        }
    }

    private companion object {
        val TICK_MS = (1000 / ITimer.radio).toLong()
    }
}
