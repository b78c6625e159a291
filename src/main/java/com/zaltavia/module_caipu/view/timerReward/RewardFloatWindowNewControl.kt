/*
 * Follows the same start-once flow as RewardFloatWindowControl, but for a
 * TimerRewardFloatNewWindow, and builds a NewsRewardNewControl for BusData. Its own Timer serves
 * available time, callback registration and intercept filters.
 */
package com.zaltavia.module_caipu.view.timerReward

import androidx.fragment.app.FragmentActivity
import com.zaltavia.module_caipu.data.FoodDataDetailData

class RewardFloatWindowNewControl(
    val activity: FragmentActivity,
    val data: Any,
    override val callback: ITimerFloat.Callback,
    private val floatWindow: TimerRewardFloatNewWindow,
    val id: String
) :
    IRewardInterface, ITimer.Callback {

    var isStarted = false
        private set
    /**
     * Declared before control, so NewsRewardNewControl receives this same, already built instance.
     */
    private val timer: ITimer = Timer(activity, callback, id)

    /**
     * For data other than BusData this is null, so start only sets isStarted and calls onStart,
     * and destroy only clears the flag.
     */
    private val control: IRewardControl? = when (data) {
        is FoodDataDetailData.BusData -> {
            NewsRewardNewControl(activity, data, callback, floatWindow, timer)
        }
        else -> null
    }

    /**
     * This and the other timer overrides only call the empty ITimer.Callback defaults.
     */
    override fun onTimerDestroy(progress: Float, total: Float, totalTime: Float, id: String) {
        super.onTimerDestroy(progress, total, totalTime, id)
    }

    override fun onTimerEnd(total: Float, totalTime: Float, id: String) {
        super.onTimerEnd(total, totalTime, id)

    }

    override fun onTimerStart(total: Float, totalTime: Float, id: String) {
        super.onTimerStart(total, totalTime, id)

    }

    override fun onTimerTick(progress: Float, total: Float, totalTime: Float, id: String) {
        super.onTimerTick(progress, total, totalTime, id)
    }

    fun getAvailableTime(): Long {
        return timer.availableTime
    }


    override fun registerTimerCallback(callback: ITimer.Callback) {
        timer.registerTimerCallback(callback)
    }

    override fun unregisterTimerCallback(callback: ITimer.Callback) {
        timer.unregisterTimerCallback(callback)
    }


    fun destroy() {
        isStarted = false
        control?.destroy()
    }

    override fun start() {
        // A second start returns here until destroy clears isStarted, so control.start and onStart
        // run once per cycle.
        if (isStarted) {
            return
        }
        isStarted = true
        // The control starts before the callback is told onStart.
        control?.start()
        callback.onStart(id)
    }


    fun addTimerInterceptFilter(filter: (Long) -> Boolean): (Long) -> Boolean {
        return timer.addInterceptFilter(filter)
    }

}
