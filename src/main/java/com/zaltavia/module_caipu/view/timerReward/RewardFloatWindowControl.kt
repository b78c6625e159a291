/*
 * Runs a one-shot reward flow for data shown in a TimerRewardFloatWindow. It builds its own Timer
 * from activity, callback and id. When the data is BusData, it gives that timer, the window and
 * the callback to a NewsRewardControl. start and destroy toggle isStarted and forward to that
 * control. Timer callback registration, available time and intercept filters pass straight to the
 * timer.
 */
package com.zaltavia.module_caipu.view.timerReward

import androidx.fragment.app.FragmentActivity
import com.zaltavia.module_caipu.data.FoodDataDetailData

class RewardFloatWindowControl(
        val activity: FragmentActivity,
        val data: Any,
        override val callback: ITimerFloat.Callback,
        private val floatWindow: TimerRewardFloatWindow,
        val id: String

) : IRewardInterface, ITimer.Callback {

    var isStarted = false
        private set
    /**
     * Declared before control, so control's initializer receives this same, already built timer.
     */
    private val timer: ITimer = Timer(activity, callback, id)

    /**
     * A reward control is built only for BusData. For any other data it is null, so start() only
     * sets isStarted and notifies the callback (onStart), and destroy() only clears isStarted.
     */
    private val control: IRewardControl? = when (data) {
        is FoodDataDetailData.BusData -> {
            NewsRewardControl(activity, data, callback, floatWindow, timer)
        }
        else -> null
    }

    /**
     * Like the other three timer overrides below, this only calls the empty ITimer.Callback
     * default, so no timer event changes this object.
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
        // Repeat calls return here, so control.start and onStart run once until destroy resets the
        // flag.
        if (isStarted) {
            return
        }
        isStarted = true
        control?.start()
        callback.onStart(id)
    }



    fun addTimerInterceptFilter(filter: (Long) -> Boolean): (Long) -> Boolean {
        return timer.addInterceptFilter(filter)
    }

}
