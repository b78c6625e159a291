/*
 * Runs the toolbox lookups (cities, city details, postcodes, addresses, standard weight, text
 * conversion) against BoxApiService. Each lookup publishes its answer's result field to its own
 * LiveData. Every query goes through request, which applies RxAdapter's scheduler transformer and
 * then its exception transformer, and subscribes a BaseObserver tied to this view model. The
 * backing MutableLiveData stay private behind read-only getters, except convertResult, which is
 * public and mutable.
 */
package com.zaltavia.module_box.mvvm.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zaltavia.frame.api.http.RxAdapter
import com.zaltavia.frame.common.mvvm.BaseObserver
import com.zaltavia.frame.common.mvvm.viewmodel.BaseViewModel
import com.zaltavia.module_box.api.BoxApiService
import com.zaltavia.module_box.data.CityData
import com.zaltavia.module_box.data.ConversionData
import com.zaltavia.module_box.data.PostCodeData
import com.zaltavia.module_box.data.StandardData
import io.reactivex.Observable

/** The toolbox's queries; each answer arrives through its LiveData. */
class HomeViewModel(application: Application, model: BoxApiService?) : BaseViewModel<BoxApiService>(application, model) {
    private val cities = MutableLiveData<List<CityData.Result>>()
    private val cityDetails = MutableLiveData<List<CityData.Result>>()
    private val postcodeResults = MutableLiveData<List<PostCodeData.Result>>()
    private val addressResults = MutableLiveData<List<PostCodeData.Result>>()
    private val standardWeight = MutableLiveData<StandardData.Result>()
    val convertResult = MutableLiveData<ConversionData.Result>()

    fun getCities(): LiveData<List<CityData.Result>> = cities
    fun getCityDetails(): LiveData<List<CityData.Result>> = cityDetails
    fun getPostcodeResults(): LiveData<List<PostCodeData.Result>> = postcodeResults
    fun getAddressResults(): LiveData<List<PostCodeData.Result>> = addressResults
    fun getStandardWeight(): LiveData<StandardData.Result> = standardWeight

    /**
     * mModel!! throws NullPointerException when no model was passed in, and every query needs one.
     */
    fun queryCities() = request(mModel!!.fetchCities()) { cities.value = it.result }

    fun queryCityDetails(id: String) = request(mModel!!.fetchCityDetails(id)) { cityDetails.value = it.result }

    /**
     * The postcode and address searches share fetchPostcode, with the other argument null. Their
     * answers land in separate LiveData, so one never overwrites the other.
     */
    fun queryByPostcode(postcode: String) = request(mModel!!.fetchPostcode(postcode, null)) { postcodeResults.value = it.result }

    fun queryByAddress(address: String) = request(mModel!!.fetchPostcode(null, address)) { addressResults.value = it.result }

    fun calculateStandardWeight(gender: String, height: String, weight: String) =
        request(mModel!!.fetchStandardWeight(gender, height, weight)) { standardWeight.value = it.result }

    fun convertText(type: String, text: String) = request(mModel!!.fetchConversion(type, text)) { convertResult.value = it.result }

    /**
     * Only onNext is overridden; errors and completion are left to BaseObserver. onResult assigns
     * LiveData.value, which Android allows only on the main thread.
     */
    private fun <T> request(observable: Observable<T>, onResult: (T) -> Unit) {
        observable.compose(RxAdapter.schedulersTransformer())
            .compose(RxAdapter.exceptionTransformer())
            .subscribe(object : BaseObserver<T>(this) {
                override fun onNext(t: T) = onResult(t)
            })
    }
}
