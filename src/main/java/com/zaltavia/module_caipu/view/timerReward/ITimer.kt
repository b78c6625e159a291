/*
 * Contract for a float-valued timer bound to a FragmentActivity and an id. Callers set a time,
 * then drive it through start, pause, resume and stop. Registered Callback objects receive start,
 * tick, end and destroy events that carry the total and id, and progress for tick and destroy.
 * Interceptors over a Long time can be added and removed. The companion holds the state codes and
 * converts progress to time.
 */
package com.zaltavia.module_caipu.view.timerReward

import androidx.annotation.IntDef
import androidx.fragment.app.FragmentActivity

interface ITimer {
    interface Callback {

        fun onTimerTick(progress: Float, total: Float, totalTime: Float, id: String) {}
        fun onTimerDestroy(progress: Float, total: Float, totalTime: Float, id: String) {}
        fun onTimerStart(total: Float, totalTime: Float, id: String) {}
        fun onTimerEnd(total: Float, totalTime: Float, id: String) {}
    }

    /**
     * Source-retained marker that limits annotated Int values to the four STATE_ constants below;
     * it does not exist at runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(value = [ITimer.STATE_IDLE, ITimer.STATE_STOP, ITimer.STATE_TICK, ITimer.STATE_PAUSE])
    annotation class STATE

    fun setTime(time: Float)
    fun startTimer()
    fun pauseTimer()
    fun stopTimer()
    fun resumeTimer()

    val activity: FragmentActivity
    val callBack: ITimerFloat.Callback
    val id: String
    val availableTime: Long
    val isStarted: Boolean


    fun registerTimerCallback(callback: Callback)
    fun unregisterTimerCallback(callback: Callback)


    fun setProgress(progress: Float)

    fun addInterceptFilter(interceptor: (time: Long) -> Boolean):(time: Long) -> Boolean
    fun removeInterceptFilter(interceptor: (time: Long) -> Boolean):Boolean
    companion object {
        const val STATE_IDLE = 0
        const val STATE_STOP = 1
        const val STATE_TICK = 2
        const val STATE_PAUSE = 3

        /**
         * Divisor used by getTimeFrmProgress: for example, a progress of 80f gives 80 / 40 = 2f.
         */
        const val radio = 40f

        fun getTimeFrmProgress(progress: Float): Float {
            return progress / radio
        }

    }
}
