package com.zaltavia.module_findyr.api

import com.zaltavia.frame.api.RetrofitManager
import com.zaltavia.frame.api.http.RxAdapter
import com.zaltavia.utils.coder.MD5Coder
import io.reactivex.Observable
import okhttp3.MediaType
import okhttp3.RequestBody

/** Calls [call] with [req] as the JSON body and its sign (the MD5 of the body followed by its length). */
fun <T> findyrRequest(req: Any?, call: FindyrApi.(String, RequestBody) -> Observable<T>): Observable<T> {
    val json = RetrofitManager.getInstance().getParams(req)
    val body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), json)
    return RetrofitManager.getInstance().getmRetrofit().create(FindyrApi::class.java)
        .call(MD5Coder.encode(json + json.length), body)
        .compose(RxAdapter.schedulersTransformer())
        .compose(RxAdapter.exceptionTransformer())
}
