/*
 * Loads the classification list: loadClassfyData asks the model for it and posts the list from the
 * response's payload to busLiveData for observers.
 */
package com.zaltavia.module_caipu.mvvm.viewmodel

import android.app.Application
import com.zaltavia.frame.api.dto.RespDTO
import com.zaltavia.frame.common.event.SingleLiveEvent
import com.zaltavia.frame.common.mvvm.BaseObserver
import com.zaltavia.frame.common.mvvm.viewmodel.BaseViewModel
import com.zaltavia.module_caipu.data.ClassfyData
import com.zaltavia.module_caipu.mvvm.model.ClassifyViewModel

class ClassfyViewModel(application: Application, model: ClassifyViewModel) : BaseViewModel<ClassifyViewModel>(application, model) {
    var busLiveData: SingleLiveEvent<ArrayList<ClassfyData.BusData>> = SingleLiveEvent()
    fun loadClassfyData() {
        // The !! throws if the base holds no model; the subscription is handed to this view model
        // through doOnSubscribe.
        mModel!!.fetchClassify()
                .doOnSubscribe(this)
                .subscribe(object : BaseObserver<RespDTO<ClassfyData>>(this) {
                    override fun onNext(t: RespDTO<ClassfyData>) {
                        busLiveData.postValue(t.data.busData)
                    }
                })
    }
}
