/*
 * Drives the home screen's data: a paged list from either a food or a video source, plus one-off
 * loads of home data, user info, task center, float window config, version update, new-user
 * package and sign-in info. Each loader asks the model for its data, hands the subscription to
 * this view model through doOnSubscribe and posts the response payload to its own single-event
 * LiveData. Refresh and load-more both choose the video or the plain category loader by the
 * request's category name. Each of those two loaders copies the base's current page into the
 * shared request before fetching.
 */
package com.zaltavia.module_caipu.mvvm.viewmodel

import android.app.Application
import com.zaltavia.frame.api.bean.NewUserGetPackageData
import com.zaltavia.frame.api.bean.NewUserPackageData
import com.zaltavia.frame.api.bean.SignInfoData
import com.zaltavia.frame.api.bean.TaskCenterInfoNewData
import com.zaltavia.frame.api.bean.UpdateVersionData
import com.zaltavia.frame.api.bean.UserBaseInfoRsp
import com.zaltavia.frame.api.dto.RespDTO
import com.zaltavia.frame.common.event.SingleLiveEvent
import com.zaltavia.frame.common.mvvm.BaseObserver
import com.zaltavia.frame.common.mvvm.viewmodel.BaseRefreshViewModel
import com.zaltavia.module_caipu.data.HomeData
import com.zaltavia.module_caipu.data.WindowFloatConfigData
import com.zaltavia.module_caipu.mvvm.model.CaipuViewModel
import com.zaltavia.module_caipu.req.CategoryReq
import com.zaltavia.module_common.data.CategoryData

/**
 * The model is nullable: loadHomeData and the two category loaders dereference it with !! and
 * throw without it, while the other one-off loaders use ?. and do nothing.
 */
open class HomeViewModel(application: Application, model: CaipuViewModel?) : BaseRefreshViewModel<HomeData, CaipuViewModel?>(application, model) {
    var homeBusData: SingleLiveEvent<List<HomeData.BusData>> = SingleLiveEvent()
    var categoryLiveData: SingleLiveEvent<CategoryData?> = SingleLiveEvent()
    var videoCategoryLiveData: SingleLiveEvent<CategoryData?> = SingleLiveEvent()
    var userBaseInfoLiveData: SingleLiveEvent<UserBaseInfoRsp.BusData> = SingleLiveEvent()
    var taskCenterInfoLiveData: SingleLiveEvent<TaskCenterInfoNewData.BusData> = SingleLiveEvent()
    var windowFloatConfigLiveData: SingleLiveEvent<WindowFloatConfigData.BusData> = SingleLiveEvent()
    var updateVersionLiveData: SingleLiveEvent<UpdateVersionData.BusData> = SingleLiveEvent()
    var newUserPackageLiveData: SingleLiveEvent<NewUserPackageData.BusData> = SingleLiveEvent()
    var newUserGetPackageLiveData: SingleLiveEvent<NewUserGetPackageData.BusData?> = SingleLiveEvent()
    var signInfoLiveData: SingleLiveEvent<SignInfoData.BusData?> = SingleLiveEvent()
    /**
     * One request object is reused for every page. Its pageNum is taken from mPage at construction
     * and overwritten before each category fetch. Its categoryName, which this class reads but
     * never assigns, picks the branch in refreshData and loadMore.
     */
    var categoryReq: CategoryReq = CategoryReq(pageNum = mPage)
    override fun refreshData() {
        // The base runs first, so any change it makes to mPage is what the chosen loader then
        // copies into the request.
        super.refreshData()
        // the video category is loaded from its own list
        if (categoryReq.categoryName == "视频") {
            loadVideoCategory()
        } else {
            loadCategory()
        }
    }

    /**
     * Same routing as refreshData: only the exact video category name goes to loadVideoCategory,
     * and any other name goes to loadCategory.
     */
    override fun loadMore() {
        super.loadMore()
        if (categoryReq.categoryName == "视频") {
            loadVideoCategory()
        } else {
            loadCategory()
        }
    }

    override fun enableRefresh(): Boolean {
        return true
    }

    override fun enableLoadMore(): Boolean {
        return true
    }

    override fun enableAutoRefresh(): Boolean {
        return false
    }

    fun loadHomeData() {
        // Not tied to paging: each call fetches once and posts the home payload's busData list.
        mModel!!.fetchHome()
                .doOnSubscribe(this)
                .subscribe(object : BaseObserver<RespDTO<HomeData>>() {
                    override fun onNext(t: RespDTO<HomeData>) {
                        homeBusData.postValue(t.data.busData)
                    }
                })
    }

    fun loadCategory() {
        // Copied on every call because mPage can change after the request is built; without this,
        // every call would send the page value captured at construction.
        categoryReq.pageNum = mPage
        mModel!!.fetchFoodData(categoryReq)
                .doOnSubscribe(this)
                .subscribe(object : BaseObserver<RespDTO<CategoryData>>(this) {
                    override fun onNext(rto: RespDTO<CategoryData>) {
                        categoryLiveData.postValue(rto.data)
                    }
                })
    }

    fun loadVideoCategory() {
        categoryReq.pageNum = mPage
        mModel!!.fetchVideoList(categoryReq)
                .doOnSubscribe(this)
                .subscribe(object : BaseObserver<RespDTO<CategoryData>>(this) {
                    override fun onNext(rto: RespDTO<CategoryData>) {
                        // Each item is marked as video before posting, so consumers of
                        // videoCategoryLiveData can tell these entries from food entries; an empty
                        // busData list is posted unchanged.
                        for (data in rto.data.busData) {
                            data.isVideo = true
                        }
                        videoCategoryLiveData.postValue(rto.data)
                    }
                })
    }

    fun loadUserBaseInfo() {
        // Because of the ?. chain, a null model means no request is made and userBaseInfoLiveData
        // is left untouched; the other loaders below follow the same pattern.
        mModel?.fetchUserBaseInfo()
                ?.doOnSubscribe(this)
                ?.subscribe(object : BaseObserver<RespDTO<UserBaseInfoRsp>>() {
                    override fun onNext(t: RespDTO<UserBaseInfoRsp>) {
                        userBaseInfoLiveData.postValue(t.data.busData)
                    }
                })
    }

    fun loadTaskCenterInfo() {
        mModel?.fetchTaskCenterInfoNew()
                ?.doOnSubscribe(this)
                ?.subscribe(object : BaseObserver<RespDTO<TaskCenterInfoNewData>>() {
                    override fun onNext(t: RespDTO<TaskCenterInfoNewData>) {
                        taskCenterInfoLiveData.postValue(t.data.busData)
                    }
                })
    }

    fun loadWindowFloatConfig() {
        mModel?.fetchWindowFloatConfig()
                ?.doOnSubscribe(this)
                ?.subscribe(object : BaseObserver<RespDTO<WindowFloatConfigData>>() {
                    override fun onNext(t: RespDTO<WindowFloatConfigData>) {
                        windowFloatConfigLiveData.postValue(t.data.busData)
                    }
                })
    }

    fun loadNewUserPackage() {
        mModel?.fetchNewUserPackage()
                ?.doOnSubscribe(this)
                ?.subscribe(object : BaseObserver<RespDTO<NewUserPackageData>>() {
                    override fun onNext(t: RespDTO<NewUserPackageData>) {
                        newUserPackageLiveData.postValue(t.data.busData)
                    }
                })
    }

    fun loadNewUserGetPackage() {
        mModel?.fetchNewUserGetPackage()
                ?.doOnSubscribe(this)
                ?.subscribe(object : BaseObserver<RespDTO<NewUserGetPackageData>>() {
                    override fun onNext(t: RespDTO<NewUserGetPackageData>) {
                        // The payload is posted as it is, and the LiveData's nullable element type
                        // allows it to be null, as it also does for signInfoLiveData.
                        newUserGetPackageLiveData.postValue(t.data.busData)
                    }
                })
    }

    fun loadSignInfo() {
        mModel?.fetchSignInfo()
                ?.doOnSubscribe(this)
                ?.subscribe(object : BaseObserver<RespDTO<SignInfoData>>() {
                    override fun onNext(t: RespDTO<SignInfoData>) {
                        signInfoLiveData.postValue(t.data.busData)
                    }
                })
    }

    fun loadUpdateVersion() {
        mModel?.fetchUpdateVersion()
                ?.doOnSubscribe(this)
                ?.subscribe(object : BaseObserver<RespDTO<UpdateVersionData>>() {
                    override fun onNext(t: RespDTO<UpdateVersionData>) {
                        updateVersionLiveData.postValue(t.data.busData)
                    }
                })
    }
}
