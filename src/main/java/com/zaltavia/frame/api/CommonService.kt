/*
 * Declares, for Retrofit, the user-backend calls that modules share. Each call posts a JSON body
 * with a sign header and returns an Observable of RespDTO, whose data holds the bean's busData.
 * Every path is an absolute URL, so Retrofit ignores the base URL, but the client's server
 * redirect still applies.
 */
package com.zaltavia.frame.api

import com.zaltavia.frame.api.bean.ReceiveBrowerCoinsNewData
import com.zaltavia.frame.api.bean.ReceiveTimeCoinsNewData
import com.zaltavia.frame.api.bean.TaskCenterInfoNewData
import com.zaltavia.frame.api.bean.UpdateVersionData
import com.zaltavia.frame.api.bean.UserBaseInfoRsp
import com.zaltavia.frame.api.dto.RespDTO
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/** The user backend's calls that every module shares: user info, version, the task center. */
interface CommonService {
    /**
     * The answer carries the cash balance as a Double, unlike the String balances in the task
     * beans.
     */
    @POST("http://user.api.example/user/userBaseInfo")
    fun getUserBaseInfo(@Header("sign") sign: String, @Body body: RequestBody): Observable<RespDTO<UserBaseInfoRsp>>

    @POST("http://user.api.example/config/version")
    fun getUpdateVersion(@Header("sign") sign: String, @Body body: RequestBody): Observable<RespDTO<UpdateVersionData>>

    @POST("http://user.api.example/task/taskCenterView")
    fun getTaskCenterNewInfo(@Header("sign") sign: String, @Body body: RequestBody): Observable<RespDTO<TaskCenterInfoNewData>>

    /** Takes a browse coin. */
    @POST("http://user.api.example/task/getBrowseCoin")
    fun receiveCoins(@Header("sign") sign: String, @Body body: RequestBody): Observable<RespDTO<ReceiveBrowerCoinsNewData>>

    @POST("http://user.api.example/task/getTimerCoinNew")
    fun receiveTimeCoins(@Header("sign") sign: String, @Body body: RequestBody): Observable<RespDTO<ReceiveTimeCoinsNewData>>

    /**
     * Opening a box answers with the same bean that getTaskCenterNewInfo returns: the whole
     * task-center view.
     */
    @POST("http://user.api.example/task/openBox")
    fun completeBoxTask(@Header("sign") sign: String, @Body body: RequestBody): Observable<RespDTO<TaskCenterInfoNewData>>
}
