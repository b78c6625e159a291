/*
 * Shows a banner of sleep pictures fetched from the network. initData makes the status bar
 * transparent and creates SleepDataService from the shared Retrofit instance. It then requests the
 * picture list, passing the response through the scheduler and exception transformers, and
 * attaches BannerImageLoader to the XBanner. When data arrives, onNext hands it to showBanner,
 * which gives the banner its page layout and item list. The view model comes from the process-wide
 * SleepModelFactory.
 */
package com.zaltavia.module_sleep.fragment

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.stx.xhb.androidx.XBanner
import com.zaltavia.frame.api.RetrofitManager
import com.zaltavia.frame.api.http.RxAdapter
import com.zaltavia.frame.common.mvvm.BaseMvvmFragment
import com.zaltavia.frame.common.mvvm.BaseObserver
import com.zaltavia.module_sleep.R
import com.zaltavia.module_sleep.api.SleepDataService
import com.zaltavia.module_sleep.data.SleepPicData
import com.zaltavia.module_sleep.mvvm.factory.SleepModelFactory
import com.zaltavia.module_sleep.mvvm.viewmodel.SleepViewModel
import com.zaltavia.utils.StatusBarUtils

class SleepPictureFragment : BaseMvvmFragment<ViewDataBinding, SleepViewModel>() {

    /**
     * Stays null until initData assigns it.
     */
    var api: SleepDataService? = null

    companion object {
        @JvmStatic
        fun newInstance() = SleepPictureFragment()
    }

    override fun initData() {
        StatusBarUtils.transparencyBar(requireActivity(), false)
        api = RetrofitManager.getInstance().getmRetrofit().create(SleepDataService::class.java)
        // The subscription result is not kept, so nothing here disposes it when the view goes
        // away.
        api!!
            .fetchPics("YOUR_APP_ID", "YOUR_DEVICE_ID",
                                "1096",
                    "2",
                    "YOUR_SIGN",
                    "",
                    "")
            .compose(RxAdapter.schedulersTransformer())
            .compose(RxAdapter.exceptionTransformer())
            .subscribe(object : BaseObserver<SleepPicData>(){
                override fun onNext(t: SleepPicData) {
                    showBanner(t)
                }
            })

        // Throws if initData runs while the fragment has no view. The loader is set after the
        // request is started, so it must be attached before any data is shown.
        view!!.findViewById<XBanner>(R.id.xbanner).loadImage(BannerImageLoader)
    }

    // The response may arrive after the view has been destroyed
    private fun showBanner(pictures: SleepPicData) {
        // The safe calls make a late response do nothing instead of crashing.
        this.view?.findViewById<XBanner>(R.id.xbanner)?.setBannerData(R.layout.sleep_pic_banner ,pictures.items);
    }

    override fun initListener() {
    }

    override fun getViewModelFactory(): ViewModelProvider.Factory {
        // The factory is shared, so the Application from its first creation is used for every
        // fragment.
        return SleepModelFactory.getOrCreate(requireActivity().application)!!
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_picture_sleep
    }

    override fun getViewModelClass(): Class<SleepViewModel> {
        return SleepViewModel::class.java
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun getBindingVariable(): Int {
        return 0
    }
}
