/*
 * Contract for a timer float window tied to a FragmentActivity and an id: attach, show, dispatch
 * and dismiss it, read the available time for a data object, and add time filters. Every Callback
 * method has an empty default, so listeners override only the events they need. Each event carries
 * the id, and onReward also carries the reward amount.
 */
package com.zaltavia.module_caipu.view.timerReward

import androidx.fragment.app.FragmentActivity

interface ITimerFloat {

    fun show()

    fun dismiss()

    fun dispatch()

    fun attach(activity: FragmentActivity,id:String)

    fun getAvailableTime(data: Any): Long

    fun addTimerInterceptFilter(filter: (time: Long) -> Boolean): (time: Long) -> Boolean

    fun registerCallback(callback: Callback)

    fun unregisterCallback(callback: Callback)


    interface Callback {

        fun onStart(id: String) {}

        fun onEnd(id: String) {}

        fun onTimerStart(id:String) {}
        fun onTimerPause(id:String) {}
        fun onTimerResume(id:String) {}
        fun onTimerStop(id:String) {}
        fun onDispatch(id:String) {}
        fun onDismiss(id:String) {}

        fun onAttach(id:String) {}

        fun onShown(id:String) {
        }

        //领奖
        fun onReward(reward: Int, id:String) {}
    }
}
