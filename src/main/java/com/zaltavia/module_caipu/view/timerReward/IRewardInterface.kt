/*
 * Contract for reward controllers: a float-window callback, timer callback registration, and
 * start.
 */
package com.zaltavia.module_caipu.view.timerReward

interface IRewardInterface {
    val callback: ITimerFloat.Callback

    fun registerTimerCallback(callback: ITimer.Callback)
    fun unregisterTimerCallback(callback: ITimer.Callback)

    fun start()
}
