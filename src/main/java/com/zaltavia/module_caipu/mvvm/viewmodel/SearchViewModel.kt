/*
 * Requests hot search data through the model when loadHot runs and posts the response's data to
 * hotEvent for the screen to observe. The model must be a non-null SearchHotViewModel; otherwise
 * the cast in loadHot fails at call time, not at construction.
 */
package com.zaltavia.module_caipu.mvvm.viewmodel

import android.app.Application
import com.zaltavia.frame.api.dto.RespDTO
import com.zaltavia.frame.common.event.SingleLiveEvent
import com.zaltavia.frame.common.mvvm.BaseObserver
import com.zaltavia.module_caipu.data.SearchHotData
import com.zaltavia.module_caipu.mvvm.model.SearchHotViewModel

class SearchViewModel : HomeViewModel {

    var hotEvent = SingleLiveEvent<SearchHotData>()

    constructor(application: Application, searchModel: SearchHotViewModel?) : super(
        application,
        searchModel
    )

    fun loadHot() {
        (mModel as SearchHotViewModel).fetchSearchHot().doOnSubscribe(this).subscribe(object : BaseObserver<Any>() {
            override fun onNext(t: Any) {
                onHotLoaded(t as RespDTO<SearchHotData>)
            }

            fun onHotLoaded(t: RespDTO<SearchHotData>) {
                hotEvent.postValue(t.data)
            }

        })
    }
}
