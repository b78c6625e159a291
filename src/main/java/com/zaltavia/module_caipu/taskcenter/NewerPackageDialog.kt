/*
 * Shows a full-screen new-user package dialog with an image loaded from imgUrl. Tapping the image
 * loads a rewarded ad. The onFirstReward, onSecondReward and onRetry callbacks each claim the
 * reward through CaipuApiService, refresh user info through HomeViewModel, toast the amount and
 * cancel the dialog. The two reward callbacks also report a statistic with "1" or "2", and the
 * skip callbacks call handleAdSkip. recipeApi is created once, when the object is first used.
 */
package com.zaltavia.module_caipu.taskcenter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import com.bumptech.glide.Glide
import com.zaltavia.frame.api.RetrofitManager
import com.zaltavia.frame.api.bean.NewUserGetPackageData
import com.zaltavia.frame.api.dto.RespDTO
import com.zaltavia.frame.api.http.RxAdapter
import com.zaltavia.frame.common.manager.ActivityManager
import com.zaltavia.frame.common.statistics.StatisticsReporter
import com.zaltavia.frame.common.extensions.handleAdSkip
import com.zaltavia.frame.common.mvvm.BaseObserver
import com.zaltavia.module_ad.manager.AdLoader.AdLoadListener
import com.zaltavia.module_ad.manager.AdLoader
import com.zaltavia.module_ad.manager.AdLoader.AdRewardListener
import com.zaltavia.module_caipu.R
import com.zaltavia.module_caipu.api.CaipuApiService
import com.zaltavia.module_caipu.mvvm.viewmodel.HomeViewModel
import com.zaltavia.utils.ToastUtil
import com.zaltavia.utils.coder.MD5Coder
import okhttp3.MediaType
import okhttp3.RequestBody

object NewerPackageDialog {
    /**
     * Created from the shared Retrofit instance the first time NewerPackageDialog is accessed,
     * then reused by every claim.
     */
    private val recipeApi: CaipuApiService = RetrofitManager.getInstance().getmRetrofit().create(CaipuApiService::class.java)

    /**
     * Each call creates a new dialog. Nothing is claimed here: the claim starts only when the
     * image is tapped and the ad gives a reward.
     */
    @JvmStatic
    fun show(context: Context, imgUrl: String, viewModel: HomeViewModel) {
        val dialog: AlertDialog = AlertDialog.Builder(context, R.style.AccountDialogStyle).create()
        val inflate: View = LayoutInflater.from(context).inflate(R.layout.dialog_newer_package, null)

        val iv_bg = inflate.findViewById<ImageView>(R.id.iv_bg)
        val iv_close = inflate.findViewById<ImageView>(R.id.iv_close)

        Glide.with(iv_bg).load(imgUrl).into(iv_bg)
        // Every tap creates and loads a new AdLoader, so repeated taps can start several ad loads.
        iv_bg.setOnClickListener {
            loadAd(dialog, viewModel)
        }

        iv_close.setOnClickListener {
            dialog.cancel()
        }
        // Taps outside do not close the dialog, but the back key and the close icon do.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(true)
        dialog.setView(inflate)

        // Applied before show, so the dialog window fills the screen in both directions.
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        dialog.show()
    }

    /**
     * The dialog and view model are captured by the callbacks so a successful claim can refresh
     * user info and close the dialog.
     */
    private fun loadAd(dialog: AlertDialog, model: HomeViewModel) {
        // The loader gets the activity that ActivityManager reports as current, not the context
        // the dialog was shown with.
        val adLoader = AdLoader(ActivityManager.getInstance().currentActivity())
        adLoader.load()
        adLoader.setAdLoadListener(object : AdLoadListener {
            override fun onLoad(ad_id: String?) {
                // The !! throws if the loader reports a null ad id.
                StatisticsReporter.reportAdLoad(ad_id!!, 1)
            }

        })
        adLoader.setOnRewardListener(object : AdRewardListener {
            override fun onSecondSkip() {
                handleAdSkip()
            }

            // Builds the claim from the common request params: the JSON string is the body, and
            // the sign is MD5 of that string followed by its decimal length; for params "{}" the
            // signed input is "{}2".
            override fun onFirstReward() {
                StatisticsReporter.reportAdReward("1", 1)
                val params: String = RetrofitManager.getInstance().getParams(null)
                val body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params)
                val sign: String = MD5Coder.encode(params + params.length)
                recipeApi.claimNewUserReward(sign, body).compose(RxAdapter.schedulersTransformer()).compose(RxAdapter.exceptionTransformer()).subscribe(object : BaseObserver<RespDTO<NewUserGetPackageData>>() {
                    // Only onNext is overridden, so failed claims are handled entirely by
                    // BaseObserver and leave the dialog open.
                    override fun onNext(userPackageData: RespDTO<NewUserGetPackageData>) {
                        model.loadUserBaseInfo()
                        ToastUtil.showToast("成功领取新手红包" + userPackageData.data.busData.amount + "元")
                        dialog.cancel()
                    }
                })

            }

            override fun onAdReward() {
                TODO("Not yet implemented")
            }

            override fun onAdError() {
                TODO("Not yet implemented")
            }

            // Same claim as onFirstReward, differing only in the "2" passed to the reward
            // statistic.
            override fun onSecondReward() {
                StatisticsReporter.reportAdReward("2", 1)
                val params: String = RetrofitManager.getInstance().getParams(null)
                val body: RequestBody = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params)
                val sign: String = MD5Coder.encode(params + params.length)
                recipeApi.claimNewUserReward(sign, body).compose(RxAdapter.schedulersTransformer()).compose(RxAdapter.exceptionTransformer()).subscribe(object : BaseObserver<RespDTO<NewUserGetPackageData>>() {

                    override fun onNext(t: RespDTO<NewUserGetPackageData>) {
                        model.loadUserBaseInfo()
                        ToastUtil.showToast("成功领取新手红包" + t.data.busData.amount + "元")
                        dialog.cancel()
                    }
                })
            }

            override fun onFirstSkip() {
                handleAdSkip()
            }

            override fun onAdClosed() {
                TODO("Not yet implemented")
            }

            override fun onCancel() {
                TODO("Not yet implemented")
            }

            // Repeats the claim without reporting any reward statistic.
            override fun onRetry() {
                val params: String = RetrofitManager.getInstance().getParams(null)
                val body: RequestBody = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params)
                val sign: String = MD5Coder.encode(params + params.length)
                recipeApi
                        .claimNewUserReward(sign, body)
                        .compose(RxAdapter.schedulersTransformer())
                        .compose(RxAdapter.exceptionTransformer())
                        .subscribe(object : BaseObserver<RespDTO<NewUserGetPackageData>>() {
                            override fun onNext(t: RespDTO<NewUserGetPackageData>) {
                                model.loadUserBaseInfo()
                                ToastUtil.showToast("成功领取新手红包" + t.data.busData.amount + "元")
                                dialog.cancel()
                            }

                        })
            }

            override fun onAdShown() {

            }

        })
    }
}
