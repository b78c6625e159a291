/*
 * Declares the module's HTTP endpoints as a Retrofit interface. Every method is a POST that takes
 * a "sign" header and a prebuilt RequestBody, and returns an RxJava Observable of a RespDTO
 * wrapper around the response type. Callers build both the signature and the body, and this
 * interface only fixes paths and result types. Paths beginning with "/" resolve against the host
 * of the Retrofit base URL. Full URLs ignore the base URL and go to their own hosts. Nothing is
 * sent until the Observable is subscribed.
 */
package com.zaltavia.module_caipu.api

import com.zaltavia.module_caipu.data.AwardRulesData
import com.zaltavia.frame.api.bean.NewUserGetPackageData
import com.zaltavia.frame.api.bean.NewUserPackageData
import com.zaltavia.frame.api.bean.ReceiveBrowerCoinsNewData
import com.zaltavia.frame.api.bean.ReceiveTimeCoinsNewData
import com.zaltavia.frame.api.bean.SignInfoData
import com.zaltavia.frame.api.bean.TaskCenterInfoNewData
import com.zaltavia.frame.api.dto.BusDataDTO
import com.zaltavia.frame.api.dto.RespDTO
import com.zaltavia.module_caipu.data.ClassfyData
import com.zaltavia.module_caipu.data.CompleteNewerTaskData
import com.zaltavia.module_caipu.data.FineFoodData
import com.zaltavia.module_caipu.data.FoodDataDetailData
import com.zaltavia.module_caipu.data.HomeData
import com.zaltavia.module_caipu.data.SearchHotData
import com.zaltavia.module_caipu.data.TaskCenterInfoData
import com.zaltavia.module_caipu.data.WindowFloatConfigData
import com.zaltavia.module_common.data.CategoryData
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Each subscription sends a new request. Resubscribing, for example through a retry operator,
 * posts again, which matters for the reward-claiming calls. Several endpoints share response
 * types: fetchVideoList and fetchFoodByCategory both decode CategoryData, and fetchBrowseRule and
 * claimBrowseReward both decode AwardRulesData. fetchGeneralComments nests its list inside
 * BusDataDTO, so callers unwrap two layers to reach the FineFoodData rows. Changing a path string
 * or a type parameter changes what Gson-style converters expect on the wire, so the data classes
 * must stay in step with the server.
 */
interface CaipuApiService {

    /**
     * 获取搜索页面默认热词
     */
    @POST("/api/Category/hotsearchcatetories")
    fun fetchHotSearch(@Header("sign") sign: String, @Body body: RequestBody): Observable<RespDTO<SearchHotData>>

    /**
     * 获取视频列表数据
     */
    @POST("/api/Video/videolist")
    fun fetchVideoList(@Header("sign") sign: String, @Body body: RequestBody): Observable<RespDTO<CategoryData>>

    /**
     * 获取分类数据
     */
    @POST("/api/Category/catetories")
    fun fetchClassfy(@Header("sign") sign: String, @Body body: RequestBody): Observable<RespDTO<ClassfyData>>

    /**
     * 获取首页数据
     */
    @POST("/api/Category/homecatetories")
    fun fetchHome(@Header("sign") sign: String, @Body body: RequestBody): Observable<RespDTO<HomeData>>

    /**
     * 按分类获取食物列表
     */
    @POST("/api/Article/fooddatabycategory")
    fun fetchFoodByCategory(@Header("sign") sign: String, @Body body: RequestBody): Observable<RespDTO<CategoryData>>

    /**
     * 获取食物详情
     */
    @POST("/api/Article/fooddatadetailbyid")
    fun fetchFoodDetail(@Header("sign") sign: String, @Body body: RequestBody): Observable<RespDTO<FoodDataDetailData>>

    /**
     * 上报任务完成状态（新手引导）
     */
    @POST("http://user.api.example/task/completeNewUserTask")
    fun completeNewUserTask(@Header("sign") sign: String, @Body userBasicBiBody: RequestBody): Observable<RespDTO<CompleteNewerTaskData>>

    /**
     * 任务中心数据
     */
    @POST("http://user.api.example/task/taskCenterView")
    fun fetchTaskCenter(@Header("sign") sign: String, @Body userBasicBiBody: RequestBody): Observable<RespDTO<TaskCenterInfoNewData>>


    /**
     * 任务中心数据（食谱天地）
     */
    @POST("http://user.api.example/task/cookBookTaskView")
    fun fetchCookBookTask(@Header("sign") sign: String, @Body userBasicBiBody: RequestBody): Observable<RespDTO<TaskCenterInfoData>>

    /**
     * 领取浏览奖励（食谱天地）
     */
    @POST("http://user.api.example/task/getCookBookBrowseRewardClick")
    fun fetchBrowseReward(@Header("sign") sign: String, @Body userBasicBiBody: RequestBody): Observable<RespDTO<ReceiveBrowerCoinsNewData>>

    /**
     * 领取定时奖励（食谱天地）
     */
    @POST("http://user.api.example/task/getTimerCoin")
    fun fetchTimerCoin(@Header("sign") sign: String, @Body userBasicBiBody: RequestBody): Observable<RespDTO<ReceiveTimeCoinsNewData>>

    /**
     * 获取奖励说明（食谱天地）
     */
    @POST("http://user.api.example/task/getCookBookBrowseRule")
    fun fetchBrowseRule(@Header("sign") sign: String, @Body userBasicBiBody: RequestBody): Observable<RespDTO<AwardRulesData>>

    /**
     * 领取多次浏览奖励（食谱天地）
     */
    @POST("http://user.api.example/task/cookBookBrowseReward")
    fun claimBrowseReward(@Header("sign") sign: String, @Body body: RequestBody): Observable<RespDTO<AwardRulesData>>

    /**
     * 获取悬浮窗数据(食谱天地)
     */
    @POST("http://user.api.example/config/cookBook")
    fun fetchCookBookConfig(@Header("sign") sign: String, @Body body: RequestBody): Observable<RespDTO<WindowFloatConfigData>>

    /**
     * 获取新用户礼包
     */
    @POST("http://user.api.example/getNewUserView")
    fun fetchNewUserView(@Header("sign") sign: String, @Body body: RequestBody): Observable<RespDTO<NewUserPackageData>>

    /**
     * 领取新用户礼包
     */
    @POST("http://user.api.example/gewUserReward")
    fun claimNewUserReward(@Header("sign") sign: String, @Body body: RequestBody): Observable<RespDTO<NewUserGetPackageData>>

    /**
     * 每日签到 (食谱天地)
     */
    @POST("http://user.api.example/game/everyDayMarkView")
    fun fetchEveryDayMark(@Header("sign") sign: String, @Body body: RequestBody): Observable<RespDTO<SignInfoData>>

    /**
     * 获取评论
     */
    @POST("https://video.example/api/Video/generalcommentinfo")
    fun fetchGeneralComments(@Header("sign") sign: String, @Body body: RequestBody): Observable<RespDTO<BusDataDTO<List<FineFoodData>>>>
}
