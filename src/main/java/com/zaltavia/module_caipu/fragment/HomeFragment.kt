/*
 * Drives the home screen: a search entry, the user's avatar and balances, tabbed recipe lists and
 * five configurable floating buttons, all filled from HomeViewModel LiveData. initData starts
 * three loads, and observeData turns each result into UI. The version result starts a chain:
 * either an update dialog, or a new-user package load, which leads to either the package dialog
 * or, when today's date string differs from today_date, a task center load that opens
 * TaskCenterDialog. onVisibilityChanged refreshes user info and retries the tab load while no tabs
 * exist, and EventBus code 4000 reopens a task dialog that is showing.
 */
package com.zaltavia.module_caipu.fragment

import android.annotation.SuppressLint
import android.text.format.Time

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.yj.mcsdk.SDKManager
import com.zaltavia.frame.api.bean.NewUserPackageData
import com.zaltavia.frame.api.bean.TaskCenterInfoNewData
import com.zaltavia.frame.api.bean.UpdateVersionData
import com.zaltavia.frame.api.bean.UserBaseInfoRsp
import com.zaltavia.frame.api.http.TokenManager
import com.zaltavia.frame.common.adapter.BaseFragmentAdapter
import com.zaltavia.frame.common.manager.ActivityManager
import com.zaltavia.frame.common.router.ActivityRouter
import com.zaltavia.frame.common.event.Event
import com.zaltavia.frame.common.extensions.ObservableProperty
import com.zaltavia.frame.common.mvvm.BaseMvvmFragment
import com.zaltavia.module_caipu.BR
import com.zaltavia.module_caipu.R
import com.zaltavia.module_caipu.SearchActivity
import com.zaltavia.module_caipu.data.HomeData
import com.zaltavia.module_caipu.data.WindowFloatConfigData
import com.zaltavia.module_caipu.databinding.FragmentHomeBinding
import com.zaltavia.module_caipu.mvvm.factory.HomeModelFactory
import com.zaltavia.module_caipu.mvvm.viewmodel.HomeViewModel
import com.zaltavia.module_caipu.taskcenter.NewerPackageDialog
import com.zaltavia.module_caipu.taskcenter.TaskCenterDialog
import com.zaltavia.utils.AppInfoUtils
import com.zaltavia.utils.ArithUtils
import com.zaltavia.utils.ToastUtil
import com.zaltavia.view.dialog.UpdateDialog
import com.zaltavia.view.floatView.HomeFragmentFloatViewLinkerLeft1
import com.zaltavia.view.floatView.HomeFragmentFloatViewLinkerLeft2
import com.zaltavia.view.floatView.HomeFragmentFloatViewLinkerLeft3
import com.zaltavia.view.floatView.HomeFragmentFloatViewLinkerRight1
import com.zaltavia.view.floatView.HomeFragmentFloatViewLinkerRight2

import kotlinx.android.synthetic.main.fragment_home.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeFragment : BaseMvvmFragment<FragmentHomeBinding, HomeViewModel>() {

    /**
     * Date string from the new-user package observer on which task center info was last requested;
     * comparing against it limits that request to one per distinct date value, and "" never
     * matches a built date.
     */
    private var today_date: String by ObservableProperty(TodayDateSupplier("today_date"), String::class.java, "")
    /**
     * Replaced by a new TaskCenterDialog on each award click and each task center result; onEvent
     * acts on whichever instance is current.
     */
    var awardDialogHelper: TaskCenterDialog? = null
    /**
     * One entry per home tab, in server order; its size sets the pager's page count, and staying
     * empty is what makes onVisibilityChanged retry loadHomeData.
     */
    private var tabTitles: Array<String> = arrayOf()

    companion object {
        @JvmStatic
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }

    override fun getLayoutId() = R.layout.fragment_home

    override fun getViewModelFactory(): ViewModelProvider.Factory {
        // The !! throws if the factory returns null.
        return HomeModelFactory.getInstance(requireActivity().application)!!
    }

    override fun getViewModelClass() = HomeViewModel::class.java

    override fun getBindingVariable() = BR.title

    override fun initView() {
    }

    /**
     * Each load only triggers a request; its result reaches the UI through the matching observer
     * in observeData.
     */
    override fun initData() {
        viewModel.loadHomeData()
        viewModel.loadWindowFloatConfig()
        viewModel.loadUpdateVersion()
    }

    override fun initListener() {
        et_search.setOnClickListener {
            ActivityRouter.startActivity(activity, SearchActivity::class.java)
        }
        btn_award.setOnClickListener {
            awardDialogHelper = TaskCenterDialog()
            if (awardDialogHelper == null) {
                awardDialogHelper?.dismissDialog()
                awardDialogHelper?.showDialog(requireContext())
            } else {
                // With a null dialog, `null == false` is false, so control goes to the else
                // branch, which dismisses and then shows; a dialog reporting not showing is simply
                // shown.
                if (awardDialogHelper?.dialog?.isShowing == false) {
                    if (awardDialogHelper?.dialog?.isShowing == false) {
                        awardDialogHelper?.showDialog(requireContext())
                        return@setOnClickListener
                    }
                    return@setOnClickListener
                } else {
                    awardDialogHelper?.dismissDialog()
                    awardDialogHelper?.showDialog(requireContext())
                }
            }

        }
        //头像信息
        img_head.setOnClickListener(HeadClickListener())
        //提现
        tv_tixian.setOnClickListener(TixianClickListener())
        //余额跳转
        tv_balance.setOnClickListener(BalanceClickListener())
        //金币跳转
        tv_coins.setOnClickListener(CoinsClickListener())
        //分类跳转
        btn_classify.setOnClickListener(ClassifyClickListener())
    }

    @SuppressLint("SetTextI18n")
    override fun observeData() {
        // Rebuilds tabTitles from the names in order. For example, three entries give three titles
        // and three HomeListFragment pages.
        viewModel.homeBusData.observe(this, object : androidx.lifecycle.Observer<List<HomeData.BusData>> {
            override fun onChanged(bus: List<HomeData.BusData>) {
                val size = bus.size
                tabTitles = arrayOf()
                for (index in 0 until size) {
                    tabTitles = tabTitles.plus(bus[index].name)
                }

                // The adapter is set first, so the tab strip binds to a pager that already has one
                // page per title.
                populatePager(viewpager)
                tabs.setViewPager(viewpager, tabTitles)
            }
        });
        viewModel.userBaseInfoLiveData.observe(this, object : androidx.lifecycle.Observer<UserBaseInfoRsp.BusData> {
            override fun onChanged(bus: UserBaseInfoRsp.BusData) {
                Glide.with(img_head).load(bus.headimgurl).into(img_head)
                // Balance is formatted by ArithUtils.formatTwo before the unit suffix; coins are
                // shown as the raw value.
                tv_balance.text = ArithUtils.formatTwo(bus.balance.toString()) + "元"
                tv_coins.text = bus.coin_balance.toString() + "币"
            }
        })

        viewModel.windowFloatConfigLiveData.observe(this, object : androidx.lifecycle.Observer<WindowFloatConfigData.BusData> {
            override fun onChanged(bus: WindowFloatConfigData.BusData) {
                bindFloatWindows(bus)
            }
        })

        // Uses the same create-then-show logic as the award button, so a result opens the task
        // dialog, or dismisses and reshows one already showing.
        viewModel.taskCenterInfoLiveData.observe(this,object :androidx.lifecycle.Observer<TaskCenterInfoNewData.BusData> {
            override fun onChanged(bus: TaskCenterInfoNewData.BusData) {
                awardDialogHelper = TaskCenterDialog()
                if (awardDialogHelper == null) {
                    awardDialogHelper?.dismissDialog()
                    awardDialogHelper?.showDialog(requireContext())
                } else {
                    if (awardDialogHelper?.dialog?.isShowing == false) {
                        if (awardDialogHelper?.dialog?.isShowing == false) {
                            awardDialogHelper?.showDialog(requireContext())
                            return
                        }
                        return
                    } else {
                        awardDialogHelper?.dismissDialog()
                        awardDialogHelper?.showDialog(requireContext())
                    }
                }

            }
        })

        // An empty version_number string skips the update check. A number above the installed
        // version code shows the update dialog, and the chain stops there. Otherwise the new-user
        // package is loaded. For example, server 12 against installed 11 gives the dialog; 11
        // against 11 loads the package.
        viewModel.updateVersionLiveData.observe(this, object : androidx.lifecycle.Observer<UpdateVersionData.BusData> {
            override fun onChanged(bus: UpdateVersionData.BusData) {
                if(bus.version_number.toString().isEmpty()){
                    viewModel.loadNewUserPackage()
                }else{
                    if (bus.version_number > AppInfoUtils.getVersionCode()) {
                        // The !! throws if no top activity is tracked.
                        UpdateDialog.show(
                                ActivityManager.getInstance().getTopActivity()!!,
                                "发现新版本",
                                bus.version,
                                bus.version_number,
                                bus.content,
                                "https://upload.example/" + bus.apk_url,
                                bus.update_type
                        )
                    }else{
                        viewModel.loadNewUserPackage()
                    }
                }

            }
        })

        viewModel.newUserPackageLiveData.observe(this, object : androidx.lifecycle.Observer<NewUserPackageData.BusData> {
            override fun onChanged(bus: NewUserPackageData.BusData) {
                // A claimable package opens its dialog with the view model passed in. Otherwise
                // the code falls through to the once-per-date task center check.
                if(bus.can_get){
                    NewerPackageDialog.show(
                            requireActivity(),
                            "http://upload.example/"+bus.detail.img,
                            viewModel
                    )
                }else{
                    val time = Time() //此类在android.text.format 包下
                    time.setToNow()
                    // Time.month is zero-based, hence the +1; month 0 becomes "1月". The string
                    // carries no time of day, so two calls on the same day give the same value.
                    val date = time.year.toString() + "年" + (time.month + 1) + "月" + time.monthDay + "日"

                    val cacheDate = today_date// 缓存的日期
                    // The date is stored before the load, so a second result with the same date
                    // does nothing.
                    if (cacheDate != date) {
                        today_date = date//记录这次弹的日期
                        viewModel.loadTaskCenterInfo()
                    }
                }
            }
        })
    }

    /**
     * Creates one HomeListFragment per title. It uses childFragmentManager because the pages are
     * nested inside this fragment.
     */
    private fun populatePager(viewpager: ViewPager) {
        val fragments = ArrayList<Fragment>()
        val size = tabTitles.size
        for (index in 0 until size) {
            fragments.add(HomeListFragment.create(tabTitles[index]))
        }
        viewpager.adapter = BaseFragmentAdapter(childFragmentManager, fragments, tabTitles)
    }

    /**
     * User info is reloaded on every visibility change, while home data is reloaded only while no
     * tabs have been built.
     */
    override fun onVisibilityChanged(visible: Boolean?) {
        super.onVisibilityChanged(visible)
        viewModel.loadUserBaseInfo()
        if (tabTitles.isEmpty()) {
            viewModel.loadHomeData()
        }
    }

    /**
     * All five floating windows get the same setup: enabled only when status is 1, bound to the
     * top activity's class, linked to this fragment, given an image from img, and routed by
     * view_type on click.
     */
    private fun bindFloatWindows(bus: WindowFloatConfigData.BusData) {
        // The cast throws if the top activity is null or is not a FragmentActivity.
        val activity = ActivityManager.getInstance().getTopActivity() as FragmentActivity


        HomeFragmentFloatViewLinkerLeft1.setEnable(bus.index_window_left1.status == 1)
        HomeFragmentFloatViewLinkerLeft1.get(activity).bind(activity::class.java)
        HomeFragmentFloatViewLinkerLeft1.get(activity).link(this)
        HomeFragmentFloatViewLinkerLeft1.get(activity).setBackground("http://upload.example/"+bus.index_window_left1.img)
        // The lambda captures this config, so a click uses the view_type from the latest
        // bindFloatWindows call for that window.
        HomeFragmentFloatViewLinkerLeft1.get(activity).setButtonAction {
            navigateByType(bus.index_window_left1.view_type)
        }

        HomeFragmentFloatViewLinkerLeft2.setEnable(bus.index_window_left2.status == 1)
        HomeFragmentFloatViewLinkerLeft2.get(activity).bind(activity::class.java)
        HomeFragmentFloatViewLinkerLeft2.get(activity).link(this)
        HomeFragmentFloatViewLinkerLeft2.get(activity).setBackground("http://upload.example/"+bus.index_window_left2.img)
        HomeFragmentFloatViewLinkerLeft2.get(activity).setButtonAction {
            navigateByType(bus.index_window_left2.view_type)
        }

        HomeFragmentFloatViewLinkerLeft3.setEnable(bus.index_window_left3.status == 1)
        HomeFragmentFloatViewLinkerLeft3.get(activity).bind(activity::class.java)
        HomeFragmentFloatViewLinkerLeft3.get(activity).link(this)
        HomeFragmentFloatViewLinkerLeft3.get(activity).setBackground("http://upload.example/"+bus.index_window_left3.img)
        HomeFragmentFloatViewLinkerLeft3.get(activity).setButtonAction {
            navigateByType(bus.index_window_left3.view_type)
        }

        HomeFragmentFloatViewLinkerRight1.setEnable(bus.index_window_right1.status == 1)
        HomeFragmentFloatViewLinkerRight1.get(activity).bind(activity::class.java)
        HomeFragmentFloatViewLinkerRight1.get(activity).link(this)
        HomeFragmentFloatViewLinkerRight1.get(activity).setBackground("http://upload.example/"+bus.index_window_right1.img)
        HomeFragmentFloatViewLinkerRight1.get(activity).setButtonAction {
            navigateByType(bus.index_window_right1.view_type)
        }

        HomeFragmentFloatViewLinkerRight2.setEnable(bus.index_window_right2.status == 1)
        HomeFragmentFloatViewLinkerRight2.get(activity).bind(activity::class.java)
        HomeFragmentFloatViewLinkerRight2.get(activity).link(this)
        HomeFragmentFloatViewLinkerRight2.get(activity).setBackground("http://upload.example/"+bus.index_window_right2.img)
        HomeFragmentFloatViewLinkerRight2.get(activity).setButtonAction {
            navigateByType(bus.index_window_right2.view_type)
        }
    }

    /**
     * Maps a view_type to a destination. Types 7 and 14 both open EarnHealthMainActivity with 0,
     * 13 with 1 and 15 with 2; 8 and any unlisted value only show a toast.
     */
    private fun navigateByType(type: Int) {
        when (type) {
            1 -> {
                ActivityRouter.navigate("/gameCard/CardActivity")
            }

            2 -> {
                ActivityRouter.navigate("/moduleInvitation/InvitationActivity")

            }

            3 -> {
                ActivityRouter.navigate("/moduleGameGgl/GGLMainActivity")
            }

            4 -> {

                ActivityRouter.navigate("/moduleGameTurntable/TurntableMainActivity")
            }

            5 -> {
                ActivityRouter.navigate("/moduleGameGuessIdiom/GuessIdiomMainActivity")
            }

            6 -> {
                ActivityRouter.navigate("/gameDebris/DebrisActivity")
            }

            7 -> {
                ActivityRouter.navigate("/moduleGameEarnHealth/EarnHealthMainActivity",0)
            }

            9 -> {
                ActivityRouter.navigate("/moduleGameTask/TaskActivity")
            }

            10 -> {
                // The user id is set as a string before the task UI is started.
                SDKManager.get().setUserId(TokenManager.getUseID().toString())
                SDKManager.get().startAsoTaskWithUI()
            }

            11-> {
                ActivityRouter.navigate("/moduleGameTask/ZbWebViewActivity")
            }

            12 -> {
                ActivityRouter.navigate("/moduleWithdraw/WithdrawActivity")
            }

            13 -> {
                ActivityRouter.navigate("/moduleGameEarnHealth/EarnHealthMainActivity",1)
            }

            14 -> {
                ActivityRouter.navigate("/moduleGameEarnHealth/EarnHealthMainActivity",0)
            }

            15 -> {
                ActivityRouter.navigate("/moduleGameEarnHealth/EarnHealthMainActivity",2)
            }

            else -> {
                ToastUtil.showToast("点击悬浮窗")
            }
        }
    }


    /**
     * Delivered on the main thread. Only code 4000 is handled, and only when the current task
     * dialog is showing; it is dismissed and shown again. Other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: Event<Any>) {
        when (event.code) {
            4000 -> {
                if (awardDialogHelper?.dialog?.isShowing == true) {
                    awardDialogHelper?.dismissDialog()
                    awardDialogHelper?.showDialog(requireContext())
                }
            }


        }
    }


}
