/*
 * Adds the hot-search fetch to the recipe model. It sends an argument-less signed JSON body to
 * caipuService.fetchHotSearch and returns the Observable with the shared scheduler and exception
 * transformers applied.
 */
package com.zaltavia.module_caipu.mvvm.model

import android.app.Application

import com.zaltavia.frame.api.RetrofitManager
import com.zaltavia.frame.api.dto.RespDTO
import com.zaltavia.frame.api.http.RxAdapter
import com.zaltavia.module_caipu.data.SearchHotData
import com.zaltavia.utils.coder.MD5Coder

import io.reactivex.Observable

import okhttp3.MediaType
import okhttp3.RequestBody

class SearchHotViewModel(application: Application?) : CaipuViewModel(application) {

    fun fetchSearchHot(): Observable<RespDTO<SearchHotData>> {

        var params = RetrofitManager.getInstance().getParams(null)
        val body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params)
        // The hashed text is the params string with its length appended, as in the other fetch
        // methods of this package.
        val sign = MD5Coder.encode("$params${params.length}")
        return caipuService!!.fetchHotSearch(sign, body)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
    }
}
