/*
 * Fetches data through AlmanacApi and publishes it to two LiveData fields that fragments observe.
 * Each load builds its request, applies the shared scheduling and error transformers, and on
 * success stores the parsed body.
 */
package com.zaltavia.module_calendar.mvvm.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.zaltavia.frame.api.RetrofitManager
import com.zaltavia.frame.api.http.RxAdapter
import com.zaltavia.frame.common.mvvm.BaseObserver
import com.zaltavia.frame.common.mvvm.viewmodel.BaseViewModel
import com.zaltavia.module_calendar.api.AlmanacApi
import com.zaltavia.module_calendar.data.AlmanacData
import com.zaltavia.module_calendar.data.ConstellationData
import com.zaltavia.utils.ToastUtil

/** Today's sign fortunes and the almanac of a day, from [AlmanacApi]. */
class HomeViewModel(application: Application) : BaseViewModel<Any>(application, null) {
    val constellationLiveData = MutableLiveData<List<ConstellationData.Data>>()
    val almanacLiveData = MutableLiveData<AlmanacData.Result>()

    /**
     * A getter, not a stored field: every access asks the shared Retrofit to create a new service
     * proxy.
     */
    private val api: AlmanacApi
        get() = RetrofitManager.getInstance().getmRetrofit().create(AlmanacApi::class.java)

    fun loadConstellation() {
        api.fetchConstellation()
            .compose(RxAdapter.schedulersTransformer())
            .compose(RxAdapter.exceptionTransformer())
            .subscribe(object : BaseObserver<ConstellationData>(this) {
                override fun onNext(t: ConstellationData) {
                    // A null data list is ignored, so observers keep the previous value.
                    t.data?.let { constellationLiveData.value = it }
                }
            })
    }

    /** The almanac of [date] (yyyy-MM-dd); the server's reason is shown when it has none. */
    fun loadAlmanac(date: String) {
        api.fetchAlmanac(date, ALMANAC_KEY)
            .compose(RxAdapter.schedulersTransformer())
            .compose(RxAdapter.exceptionTransformer())
            .subscribe(object : BaseObserver<AlmanacData>(this) {
                override fun onNext(t: AlmanacData) {
                    // When the body has no result, the server's reason is shown as a toast and
                    // almanacLiveData keeps its previous value.
                    if (t.result == null) ToastUtil.showToast(t.reason) else almanacLiveData.value = t.result
                }
            })
    }

    companion object {
        /** The app's key of the almanac service. */
        const val ALMANAC_KEY = "calendar"
    }
}
