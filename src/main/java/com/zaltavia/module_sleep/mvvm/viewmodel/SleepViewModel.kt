/*
 * Holds a SingleLiveEvent carrying Int values for UI events, which callers may replace.
 */
package com.zaltavia.module_sleep.mvvm.viewmodel

import android.app.Application
import com.zaltavia.frame.common.event.SingleLiveEvent
import com.zaltavia.frame.common.mvvm.viewmodel.BaseViewModel
import com.zaltavia.module_sleep.mvvm.model.SleepModel

class SleepViewModel(application: Application, model: SleepModel?) : BaseViewModel<SleepModel>(application, model) {

    //UI事件观察
   private var event = SingleLiveEvent<Int>()

    fun getEvent(): SingleLiveEvent<Int> {
        return event
    }

    /**
     * Observers attached to the previous event get nothing sent to the new one.
     */
    fun setEvent(event: SingleLiveEvent<Int>) {
        this.event = event
    }


}
