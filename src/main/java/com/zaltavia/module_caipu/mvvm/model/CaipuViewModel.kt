package com.zaltavia.module_caipu.mvvm.model

import android.app.Application

import com.zaltavia.frame.api.CommonService
import com.zaltavia.frame.api.RetrofitManager
import com.zaltavia.frame.api.bean.NewUserGetPackageData
import com.zaltavia.frame.api.bean.NewUserPackageData
import com.zaltavia.frame.api.bean.SignInfoData
import com.zaltavia.frame.api.bean.TaskCenterInfoNewData
import com.zaltavia.frame.api.bean.UpdateVersionData
import com.zaltavia.frame.api.bean.UserBaseInfoRsp
import com.zaltavia.frame.api.dto.RespDTO
import com.zaltavia.frame.api.http.RxAdapter
import com.zaltavia.frame.common.mvvm.model.BaseModel
import com.zaltavia.module_caipu.api.CaipuApiService
import com.zaltavia.module_caipu.data.CompleteNewerTaskData
import com.zaltavia.module_caipu.data.HomeData
import com.zaltavia.module_caipu.data.TaskCenterInfoData
import com.zaltavia.module_caipu.data.WindowFloatConfigData
import com.zaltavia.module_caipu.req.CategoryReq
import com.zaltavia.module_caipu.req.CompleteNewerTaskDataReq
import com.zaltavia.module_common.data.CategoryData
import com.zaltavia.utils.coder.MD5Coder

import io.reactivex.Observable

import okhttp3.MediaType
import okhttp3.RequestBody

open class CaipuViewModel(application: Application?) : BaseModel(application) {
    var caipuService: CaipuApiService? = RetrofitManager.getInstance().getmRetrofit().create(CaipuApiService::class.java)

    fun fetchHome(): Observable<RespDTO<HomeData>> {

        var params = RetrofitManager.getInstance().getParams(null);
        val body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params)
        val sign = MD5Coder.encode("$params${params.length}")
        return caipuService!!.fetchHome(sign, body)
            .compose(RxAdapter.schedulersTransformer())
            .compose(RxAdapter.exceptionTransformer())
    }

    fun fetchFoodData(req: CategoryReq): Observable<RespDTO<CategoryData>> {
        var params = RetrofitManager.getInstance().getParams(req)
        val body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params)
        val sign = MD5Coder.encode("$params${params.length}")
        return caipuService!!.fetchFoodByCategory(sign, body)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
    }

    fun fetchVideoList(req: CategoryReq): Observable<RespDTO<CategoryData>> {
        var params = RetrofitManager.getInstance().getParams(req)
        val body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params)
        val sign = MD5Coder.encode("$params${params.length}")
        return caipuService!!.fetchVideoList(sign, body)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
    }

    fun fetchTaskCenterInfo(): Observable<RespDTO<TaskCenterInfoData>> {

        var params = RetrofitManager.getInstance().getParams(null)
        val body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params)
        val sign = MD5Coder.encode("$params${params.length}")
        return caipuService!!.fetchCookBookTask(sign, body)
            .compose(RxAdapter.schedulersTransformer())
            .compose(RxAdapter.exceptionTransformer())
    }

    fun fetchTaskCenterInfoNew(): Observable<RespDTO<TaskCenterInfoNewData>> {

        var params = RetrofitManager.getInstance().getParams(null)
        val body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params)
        val sign = MD5Coder.encode("$params${params.length}")
        return caipuService!!.fetchTaskCenter(sign, body)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
    }

    fun fetchCompleteNewerTask(req: CompleteNewerTaskDataReq): Observable<RespDTO<CompleteNewerTaskData>> {

        var params = RetrofitManager.getInstance().getParams(req)
        val body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params)
        val sign = MD5Coder.encode("$params${params.length}")
        return caipuService!!.completeNewUserTask(sign, body)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
    }

    fun fetchWindowFloatConfig(): Observable<RespDTO<WindowFloatConfigData>> {

        var params = RetrofitManager.getInstance().getParams(null)
        val body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params)
        val sign = MD5Coder.encode("$params${params.length}")
        return caipuService!!.fetchCookBookConfig(sign, body)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
    }

    fun fetchSignInfo(): Observable<RespDTO<SignInfoData>> {

        var params = RetrofitManager.getInstance().getParams(null)
        val body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params)
        val sign = MD5Coder.encode("$params${params.length}")
        return caipuService!!.fetchEveryDayMark(sign, body)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
    }

    private val commonService: CommonService = RetrofitManager.getInstance().getmRetrofit().create(CommonService::class.java)

    /** The request's JSON body and its sign, as every call of the backends takes them. */
    private fun <T> call(req: Any?, api: (String, RequestBody) -> Observable<T>): Observable<T> {
        val params = RetrofitManager.getInstance().getParams(req)
        val body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params)
        return api(MD5Coder.encode("$params${params.length}"), body)
            .compose(RxAdapter.schedulersTransformer())
            .compose(RxAdapter.exceptionTransformer())
    }

    fun fetchUserBaseInfo(): Observable<RespDTO<UserBaseInfoRsp>> = call(null, commonService::getUserBaseInfo)

    fun fetchUpdateVersion(): Observable<RespDTO<UpdateVersionData>> = call(null, commonService::getUpdateVersion)

    fun fetchNewUserPackage(): Observable<RespDTO<NewUserPackageData>> = call(null, caipuService!!::fetchNewUserView)

    fun fetchNewUserGetPackage(): Observable<RespDTO<NewUserGetPackageData>> = call(null, caipuService!!::claimNewUserReward)
}
