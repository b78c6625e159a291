/*
 * Declares the Retrofit endpoints for this module, and each one returns an RxJava Observable of a
 * RespDTO. Every annotation gives an absolute URL, which Retrofit uses in place of its base URL.
 * Most calls are POSTs with a "sign" header and a RequestBody built by the caller.
 * getCpaAdvertList sends everything, the sign included, as GET query parameters, and searchZql
 * sends no sign.
 */
package com.zaltavia.module_findyr.api

import com.zaltavia.frame.api.dto.BusDataDTO
import com.zaltavia.frame.api.dto.RespDTO
import com.zaltavia.module_findyr.data.AuditMoguData
import com.zaltavia.module_findyr.data.AuditYuWanData
import com.zaltavia.module_findyr.data.DemoTaskData
import com.zaltavia.module_findyr.data.IndexV3Data
import com.zaltavia.module_findyr.data.ShouZhuanData
import com.zaltavia.module_findyr.data.ShouZhuanHomeData
import com.zaltavia.module_findyr.data.WithdrawInfoData
import com.zaltavia.module_findyr.data.ZqlSearchData

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface FindyrApi {

    @POST("http://user.api.app.example/indexV3")
    fun indexV3(@Header("sign") sign: String, @Body data: RequestBody): Observable<RespDTO<BusDataDTO<IndexV3Data>>>

    /**
     * Same request shape and response type as indexV3; both parse into IndexV3Data.
     */
    @POST("http://user.api.app.example/indexV4")
    fun indexV4(@Header("sign") sign: String, @Body data: RequestBody): Observable<RespDTO<BusDataDTO<IndexV3Data>>>

    @POST("http://user.api.app.example/index/withdraw/v4")
    fun getWithdrawInfo(@Header("sign") sign: String, @Body data: RequestBody): Observable<RespDTO<BusDataDTO<WithdrawInfoData>>>


    @POST("http://user.api.app.example/cpaCpl/Order/mogu")
    fun auditMogu(@Header("sign") sign: String, @Body data: RequestBody): Observable<RespDTO<BusDataDTO<List<AuditMoguData>>>>


    @POST("http://user.api.app.example/cpaCpl/Order/yuwan")
    fun auditYuWan(@Header("sign") sign: String, @Body data: RequestBody): Observable<RespDTO<BusDataDTO<List<AuditYuWanData>>>>

    /**
     * Unlike the other list calls, this list is not wrapped in BusDataDTO, and every parameter,
     * page included, is sent as a string.
     */
    @GET("https://yuwanapi.xinliangxiang.com/v2/cpa-advert-list/index")
    fun getCpaAdvertList(
        @Query("getAllData") getAllData: String,
        @Query("appId") appId: String,
        @Query("mediaUserId") mediaUserId: String,
        @Query("sign") sign: String,
        @Query("deviceIdentity") deviceIdentity: String,
        @Query("page") page: String
    ): Observable<RespDTO<List<DemoTaskData>>>

    /**
     * The body is typed Any, so no payload shape is declared; completeAd does the same.
     */
    @POST("http://user.api.app.example/makeMoneyNewUserTask/completeStep")
    fun completeStep(@Header("sign") sign: String, @Body data: RequestBody): Observable<RespDTO<Any>>


    @POST("http://user.api.app.example/completeAd")
    fun completeAd(@Header("sign") sign: String, @Body data: RequestBody): Observable<RespDTO<Any>>


    @POST("http://user.api.app.example/config/makeMoney")
    fun makeMoneyConfig(@Header("sign") sign: String, @Body data: RequestBody): Observable<RespDTO<BusDataDTO<ShouZhuanData>>>

    @POST("http://user.api.app.example/makeMoneyNewUserTask/View")
    fun makeMoneyNewUserView(@Header("sign") sign: String, @Body data: RequestBody): Observable<RespDTO<BusDataDTO<ShouZhuanHomeData>>>




    /**
     * Posts to a different host than the user API and returns ZqlSearchData directly inside
     * RespDTO, with no BusDataDTO.
     */
    @POST("https://www.search.example/task/api/search")
    fun searchZql(@Body data: RequestBody): Observable<RespDTO<ZqlSearchData>>


}
