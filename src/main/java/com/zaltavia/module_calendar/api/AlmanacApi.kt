/*
 * Declares Retrofit endpoints that return almanac and constellation data as RxJava Observables.
 * Each @GET holds a full URL, which overrides any base URL the Retrofit instance is built with.
 */
package com.zaltavia.module_calendar.api

import com.zaltavia.module_calendar.data.AlmanacData
import com.zaltavia.module_calendar.data.AlmanacData1
import com.zaltavia.module_calendar.data.AlmanacSCData
import com.zaltavia.module_calendar.data.ConstellationData
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Query

interface AlmanacApi {
    @GET("https://v.juhe.cn/laohuangli/d")
    fun fetchAlmanac(@Query("date") date: String, @Query("key") key: String): Observable<AlmanacData>

    @GET("https://v.juhe.cn/laohuangli/h")
    fun fetchAlmanacDetail(@Query("date") date: String, @Query("key") key: String): Observable<AlmanacSCData>

    /**
     * Unlike the two calls above, credentials travel in the caller's header map rather than in a
     * key query parameter.
     */
    @GET("https://ali-lucky.showapi.com/lucky")
    fun fetchLuckyAlmanac(@HeaderMap headers: Map<String, String>, @Query("date") date: String): Observable<AlmanacData1>

    /**
     * The key query is fixed in the URL, so this call takes no arguments.
     */
    @GET("https://xw.qq.com/api/getdata/key?key=dayastro")
    fun fetchConstellation(): Observable<ConstellationData>
}
