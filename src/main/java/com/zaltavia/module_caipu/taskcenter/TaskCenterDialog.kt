/*
 * Builds and runs a bottom-anchored task-center dialog. showDialog inflates the layout, caches its
 * views in fields, sizes the window and shows it. It then calls loadTaskCenterInfo, which fetches
 * one signed payload and draws from it the balances, three timed coin slots, a browse slot, entry
 * icons, a banner, four treasure boxes, a paged recommend list and a task grid. Rewards are
 * claimed through receiveTimeCoin, receiveBrowserCoin or submitBoxTask, either directly, after a
 * double-reward choice dialog, or after a rewarded ad started by showRewardAd or
 * showBrowseRewardAd. Each coin claim response updates the shown views through findViewById on the
 * dialog view and opens AccountNewDialog with the result, while a box claim reloads the whole
 * payload. The three CoinCountDownTimer fields are shared by the first render, reloads and claim
 * responses, and showDialog must run before any load or claim because those read dialogView and
 * the cached views.
 */
package com.zaltavia.module_caipu.taskcenter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bumptech.glide.Glide
import com.stx.xhb.androidx.XBanner
import com.yj.mcsdk.SDKManager
import com.zaltavia.frame.api.CommonService
import com.zaltavia.frame.api.RetrofitManager
import com.zaltavia.frame.api.bean.ReceiveBrowerCoinsNewData
import com.zaltavia.frame.api.bean.ReceiveTimeCoinsNewData
import com.zaltavia.frame.api.bean.TaskCenterInfoNewData
import com.zaltavia.frame.api.dto.BoxReq
import com.zaltavia.frame.api.dto.ReceiveBrowerCoinNewDataReq
import com.zaltavia.frame.api.dto.ReceiveTimeCoinNewDataReq
import com.zaltavia.frame.api.dto.RespDTO
import com.zaltavia.frame.api.http.RxAdapter
import com.zaltavia.frame.api.http.TokenManager
import com.zaltavia.frame.common.extensions.handleAdClose
import com.zaltavia.frame.common.extensions.postDelayed
import com.zaltavia.frame.common.manager.ActivityManager
import com.zaltavia.frame.common.router.ActivityRouter
import com.zaltavia.frame.common.mvvm.BaseObserver
import com.zaltavia.frame.common.statistics.StatisticsReporter
import com.zaltavia.module_ad.manager.AdLoader
import com.zaltavia.module_ad.manager.DialogNativeExpressManager
import com.zaltavia.module_caipu.R
import com.zaltavia.module_caipu.adapter.CommonTaskAdapter
import com.zaltavia.module_caipu.adapter.RecommendTaskAdapter
import com.zaltavia.utils.ErrorRateUtils
import com.zaltavia.utils.ScreenUtils
import com.zaltavia.utils.coder.MD5Coder
import com.zaltavia.view.dialog.AccountNewDialog
import com.zaltavia.view.dialog.DoubleAccountNewDialog
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * Every view field below stays null until showDialog fills it. A later showDialog call on the same
 * instance replaces dialog, dialogView and all cached views with those of a newly inflated layout.
 */
class TaskCenterDialog {
    //金币数量文字
    private var coinsText: TextView? = null

    //余额文字
    private var amountText: TextView? = null
    //兑换/提现按钮
    private var withdrawText: TextView? = null
    /**
     * Both buttons get their listeners in showDialog, before any server data arrives, so they
     * respond even while the first load is still running.
     */
    private var exchangeText: TextView? = null


    //金币翻牌布局
    private var coinLayout1: FrameLayout? = null
    /**
     * Slots 1, 2 and 4 show the three timed coins and slot 3 shows the browse reward. A timed
     * slot's number is the same value passed as type to receiveTimeCoin and as slot to
     * CoinCountDownTimer.
     */
    private var coinLayout2: FrameLayout? = null
    private var coinLayout3: FrameLayout? = null
    private var coinLayout4: FrameLayout? = null

    /**
     * In each slot the yes icon is the claimable state and the no icon is the waiting state, which
     * links to the slot's jump page. The number text shows the amount that can be claimed.
     * Rendering and the timers switch these views together.
     */
    private var coinYesIcon1: ImageView? = null
    private var coinNoIcon1: ImageView? = null
    private var coinNumText1: TextView? = null

    private var coinYesIcon2: ImageView? = null
    private var coinNoIcon2: ImageView? = null
    private var coinNumText2: TextView? = null

    private var coinYesIcon3: ImageView? = null
    private var coinNoIcon3: ImageView? = null
    /**
     * Only the browse slot has a tip text; it shows the pending count followed by 份待领取.
     */
    private var coinTipText3: TextView? = null
    private var coinNumText3: TextView? = null

    /**
     * Slot 4 draws the third entry of timer and coin_jumps, not a fourth one, because slot 3 is
     * taken by the browse reward.
     */
    private var coinYesIcon4: ImageView? = null
    private var coinNoIcon4: ImageView? = null
    private var coinNumText4: TextView? = null

    //图标布局
    private var enterIcon1: ImageView? = null
    /**
     * Filled from fixed_jumps in order. Icons beyond the list size are left as the layout or the
     * previous load set them.
     */
    private var enterIcon2: ImageView? = null
    private var enterIcon3: ImageView? = null

    //轮播布局
    private var banner: XBanner? = null

    //宝箱布局
    private var exchangeLayout: LinearLayout? = null
    /**
     * boxLayout and boxFrame are shown and hidden together, depending on whether the payload has
     * any boxes.
     */
    private var boxLayout: LinearLayout? = null
    private var boxFrame: FrameLayout? = null
    /**
     * Set from today_recommend_complete_count using the mapping in loadTaskCenterInfo; the bar's
     * maximum comes from the layout.
     */
    private var progressBar: ProgressBar? = null
    /**
     * Each box has a title, an icon and a text, numbered 1 to 4 to match box[0] to box[3] of the
     * payload.
     */
    private var boxTitleText1: TextView? = null
    private var boxIcon1: ImageView? = null
    private var boxText1: TextView? = null
    private var boxTitleText2: TextView? = null
    private var boxIcon2: ImageView? = null
    private var boxText2: TextView? = null
    private var boxTitleText3: TextView? = null
    private var boxIcon3: ImageView? = null
    private var boxText3: TextView? = null
    private var boxTitleText4: TextView? = null
    private var boxIcon4: ImageView? = null
    private var boxText4: TextView? = null

    //推荐布局
    private var recommendRecycler: RecyclerView? = null
    //入口布局
    private var enterPositionLayout: LinearLayout? = null
    /**
     * These two images show enter_position[0] and enter_position[1] and open their jump pages when
     * tapped.
     */
    private var leftArrow: ImageView? = null
    private var rightArrow: ImageView? = null
    //任务中心布局
    private var baseRecycler: RecyclerView? = null

    /**
     * One timer for each timed slot: field 1 drives slot 1, field 2 drives slot 2 and field 3
     * drives slot 4. loadTaskCenterInfo cancels an existing timer before replacing it, and the
     * dismiss listener cancels whichever three are held at that moment.
     */
    private var countDownTimer1: CoinCountDownTimer? = null
    private var countDownTimer2: CoinCountDownTimer? = null
    private var countDownTimer3: CoinCountDownTimer? = null

    /**
     * Created anew by each showDialog. dismissDialog and the close button act on whichever
     * instance is stored here.
     */
    var dialog: AlertDialog? = null
    /**
     * The inflated root view. Claim responses and timers look views up through it by id rather
     * than through the cached fields, since the nested classes have no reference to this object.
     */
    var dialogView: View? = null

    //外层布局
    var outLayout: FrameLayout? = null
    //中层布局
    var contentScroll: NestedScrollView? = null
    //背景图
    var bgImage1: ImageView? = null
    //背景图
    var bgImage2: ImageView? = null
    //关闭弹窗
    var closeButton: ImageView? = null

    /**
     * Built once per TaskCenterDialog instance when it is constructed, and shared by the load,
     * claim and box requests.
     */
    private val commonService = RetrofitManager.getInstance().getmRetrofit().create(CommonService::class.java)

    //每次点击刷新展示的条数
    private var pageSize = 3
    //领取金币后的回调
    interface ReceiveCallback{
        /**
         * Every implementation in this class passes isCoin and amount straight from the claim
         * response to AccountNewDialog.show.
         */
        fun onCoinReceived(isCoin:Int,amount: String)
    }

    /**
     * Only cancels when a dialog exists and is showing, so calling it before showDialog or a
     * second time does nothing. Cancelling dismisses the dialog, which runs the listener that
     * stops the timers.
     */
    fun dismissDialog(){
        if(dialog !=null && dialog!!.isShowing){
            dialog?.cancel()
        }
    }

    /**
     * Call on the main thread with a context that can host a dialog. It sets up everything that
     * does not depend on server data, shows the dialog and then starts the data load, so the
     * dialog first appears with the layout's default content.
     */
    fun showDialog(context: Context) {
        // AccountDialogStyle supplies the theme. The window itself is adjusted further below,
        // after create() has made it available.
        dialog = AlertDialog.Builder(context, R.style.AccountDialogStyle).create()
        // Inflated with no parent view; setView attaches it to the dialog just before show().
        dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_task_center, null)
        //dialog相关：获取view
        outLayout = dialogView?.findViewById(R.id.fl_out)
        contentScroll = dialogView?.findViewById(R.id.nsv_container)
        bgImage1 = dialogView?.findViewById(R.id.iv_bg1)
        bgImage2 = dialogView?.findViewById(R.id.iv_bg2)
        closeButton = dialogView?.findViewById(R.id.iv_close)
        coinsText = dialogView?.findViewById(R.id.tv_coins)
        withdrawText = dialogView?.findViewById(R.id.tv_withdraw)
        amountText = dialogView?.findViewById(R.id.tv_amount)
        exchangeText = dialogView?.findViewById(R.id.tv_exchange)
        coinLayout1 = dialogView?.findViewById(R.id.fl_coin1)
        coinLayout2 = dialogView?.findViewById(R.id.fl_coin2)
        coinLayout3 = dialogView?.findViewById(R.id.fl_coin3)
        coinLayout4 = dialogView?.findViewById(R.id.fl_coin4)
        coinYesIcon1 = dialogView?.findViewById(R.id.iv_coin_yes1)
        coinNoIcon1 = dialogView?.findViewById(R.id.iv_coin_no1)
        coinNumText1 = dialogView?.findViewById(R.id.tv_coin_num1)
        coinYesIcon2 = dialogView?.findViewById(R.id.iv_coin_yes2)
        coinNoIcon2 = dialogView?.findViewById(R.id.iv_coin_no2)
        coinNumText2 = dialogView?.findViewById(R.id.tv_coin_num2)
        coinYesIcon3 = dialogView?.findViewById(R.id.iv_coin_yes3)
        coinNoIcon3 = dialogView?.findViewById(R.id.iv_coin_no3)
        coinNumText3 = dialogView?.findViewById(R.id.tv_coin_num3)
        coinTipText3 = dialogView?.findViewById(R.id.tv_coin_tip3)
        coinYesIcon4 = dialogView?.findViewById(R.id.iv_coin_yes4)
        coinNoIcon4 = dialogView?.findViewById(R.id.iv_coin_no4)
        coinNumText4 = dialogView?.findViewById(R.id.tv_coin_num4)
        enterIcon1 = dialogView?.findViewById(R.id.iv_enter_icon1)
        enterIcon2 = dialogView?.findViewById(R.id.iv_enter_icon2)
        enterIcon3 = dialogView?.findViewById(R.id.iv_enter_icon3)
        banner = dialogView?.findViewById(R.id.fl_banner)
        exchangeLayout = dialogView?.findViewById(R.id.ll_exchange)
        boxLayout = dialogView?.findViewById(R.id.ll_box)
        boxFrame = dialogView?.findViewById(R.id.fl_box)
        progressBar = dialogView?.findViewById(R.id.progress)
        boxTitleText1 = dialogView?.findViewById(R.id.tv_box_title1)
        boxIcon1 = dialogView?.findViewById(R.id.iv_box1)
        boxText1 = dialogView?.findViewById(R.id.tv_box1)
        boxTitleText2 = dialogView?.findViewById(R.id.tv_box_title2)
        boxIcon2 = dialogView?.findViewById(R.id.iv_box2)
        boxText2 = dialogView?.findViewById(R.id.tv_box2)
        boxTitleText3 = dialogView?.findViewById(R.id.tv_box_title3)
        boxIcon3 = dialogView?.findViewById(R.id.iv_box3)
        boxText3 = dialogView?.findViewById(R.id.tv_box3)
        boxTitleText4 = dialogView?.findViewById(R.id.tv_box_title4)
        boxIcon4 = dialogView?.findViewById(R.id.iv_box4)
        boxText4 = dialogView?.findViewById(R.id.tv_box4)
        recommendRecycler = dialogView?.findViewById(R.id.recycler_recommend)
        enterPositionLayout = dialogView?.findViewById(R.id.ll_enter_position)
        leftArrow = dialogView?.findViewById(R.id.iv_left)
        rightArrow = dialogView?.findViewById(R.id.iv_right)
        baseRecycler = dialogView?.findViewById(R.id.recycler_base)

        //设置弹窗大小
        val outLayoutParams: ViewGroup.LayoutParams? = outLayout?.layoutParams
        if (outLayoutParams != null) {
            // Makes the outer frame 100 less than ScreenUtils.getScreenHeight(); for example, 2340
            // becomes 2240. If the frame has no layout params, its height is left unchanged.
            outLayoutParams.height = ScreenUtils.getScreenHeight() - 100
        }
        outLayout?.layoutParams = outLayoutParams
        // The shape_dialog_bg background goes on the scroll container, not on the window, whose
        // decor padding is cleared further down.
        contentScroll?.setBackgroundResource(R.drawable.shape_dialog_bg)

        //设置背景图
        bgImage1?.visibility = View.INVISIBLE
        // Only the second background image is shown in this dialog. The first is set INVISIBLE
        // rather than GONE, so it still occupies its layout space.
        bgImage2?.visibility = View.VISIBLE
        //关闭按钮
        closeButton?.visibility = View.VISIBLE

        //动画图标
        startFloatAnimation(coinLayout1!!)
        // All four coin frames bob on their own animations. The !! assumes the layout defines all
        // four frames; a missing id throws a NullPointerException here.
        startFloatAnimation(coinLayout2!!)
        startFloatAnimation(coinLayout3!!)
        startFloatAnimation(coinLayout4!!)

        //关闭dialog
        closeButton?.setOnClickListener { dialog?.cancel() }
        // Cancelling the timers on dismiss stops their onTick and onFinish calls from changing the
        // views of a dialog that is no longer shown.
        dialog?.setOnDismissListener {
            countDownTimer1?.cancel()
            countDownTimer2?.cancel()
            countDownTimer3?.cancel()
        }

        //轮播
        banner?.loadImage(BannerImageLoader)
        // Each banner item model is cast to TaskCenterInfoNewData.Banner, so setBannerData must
        // only ever receive that type. Its jump_url goes through the same page router as the other
        // icons.
        banner?.setOnItemClickListener { banner, model, view, position ->
            openTargetPage((model as TaskCenterInfoNewData.Banner).jump_url)
        }

        //兑换/提现按钮
        withdrawText?.setOnClickListener(WithdrawClickListener)
        // Set before the data load, so these buttons respond even if the task-center request
        // fails.
        exchangeText?.setOnClickListener(ExchangeClickListener)

        //show dialog
        dialog?.setView(dialogView)
        // The window exists once create() has run, so its size, gravity and animation can all be
        // set before show().
        val window = dialog?.window
        if (window != null) {
            // Clearing the decor padding together with MATCH_PARENT width lets the content span
            // the full screen width.
            window.decorView.setPadding(0, 0, 0, 0)
            val attr: WindowManager.LayoutParams = window.attributes
            attr.width = ViewGroup.LayoutParams.MATCH_PARENT
            attr.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = attr
            // Anchors the dialog to the bottom of the screen. With WRAP_CONTENT height, the
            // visible height comes from the outer frame height set earlier.
            window.setGravity(Gravity.BOTTOM)
            window.setWindowAnimations(R.style.AnimDefault)
        }
        // Taps outside the dialog do not close it; only the close button, the back key or
        // dismissDialog do.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.show()
        // Runs after show() so the response fills a dialog that is already visible. It depends on
        // dialogView and the cached views assigned above.
        loadTaskCenterInfo(context)
    }

    //在弹窗中展示模板广告
    private fun loadNativeExpress(flLayout: FrameLayout, flContainer: FrameLayout){
        // The ad manager is built from the current activity, not from the dialog's context, and
        // the cast fails when no activity is current.
        DialogNativeExpressManager(ActivityManager.getInstance().currentActivity() as Context).apply {
            loadAd(flLayout, flContainer)
            // Both listeners ignore every event, so a render failure or an ad close changes
            // nothing in this dialog.
            setExpressRenderListener(NativeExpressRenderListener())
            setExpressCloseListener(NativeExpressCloseListener())
        }
    }

    private class NativeExpressRenderListener : DialogNativeExpressManager.ExpressRenderListener {
        override fun onExpressRender(type: Int) {
        }

        override fun onExpressRenderFail(code: Int, msg: String) {
        }
    }

    private class NativeExpressCloseListener : DialogNativeExpressManager.ExpressCloseListener {
        override fun onExpressClose(type: Int) {
        }
    }
    /**
     * 无限动画监听器
     */
    private class LoopAnimationListener : Animation.AnimationListener {

        /**
         * The start offset to apply once the animation ends; it is recomputed on every repeat.
         */
        var delay = 0L

        override fun onAnimationRepeat(animation: Animation?) {
            // With RESTART the next offset is the animation's start time. With REVERSE it is the
            // start offset plus one duration per repeat: offset 0, duration 1500 and repeatCount 2
            // give 4500. Under startFloatAnimation the repeatCount is INFINITE (-1), so REVERSE
            // gives startOffset + 1500 × 0 and leaves the offset unchanged.
            delay = when (animation?.repeatMode) {
                Animation.RESTART -> animation.startTime
                Animation.REVERSE -> {
                    animation.startOffset + animation.duration * (animation.repeatCount + 1)
                }
                else -> 0L
            }
        }

        /**
         * Applies the offset computed on the last repeat, so a restarted animation begins after
         * that delay. If no repeat ever happened, delay is still 0.
         */
        override fun onAnimationEnd(animation: Animation?) {
            animation?.startOffset = delay
        }

        override fun onAnimationStart(animation: Animation?) {
        }

    }

    /**
     * Starts an endless vertical bob on one coin frame. The view keeps the animation until it is
     * cleared or the view goes away with the dialog.
     */
    private fun startFloatAnimation(view: ViewGroup) {
        // X stays at 0 while Y moves from 0 to 0.2 of the view's own height; a 100-pixel-tall
        // frame drifts 20 pixels down and back.
        val translateAnimation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0.0f,
            Animation.RELATIVE_TO_SELF,
            0.0f,
            Animation.RELATIVE_TO_SELF,
            0.0f,
            Animation.RELATIVE_TO_SELF,
            0.2f
        )

        with(translateAnimation) {
            // Each direction takes 1500 ms, and REVERSE plays every other repeat backwards, giving
            // a 3000 ms down-and-up cycle. fillAfter keeps the last frame in place if the
            // animation ever stops.
            duration = 1500
            fillAfter = true
            repeatCount = Animation.INFINITE
            repeatMode = Animation.REVERSE
            setAnimationListener(LoopAnimationListener())
        }

        view.startAnimation(translateAnimation)
    }

    /**
     * Maps a server jump code to a route or action. Codes without a branch, such as 0, 8 or
     * anything above 15, do nothing, so a new code needs a branch here before it can work.
     */
    fun openTargetPage(page: Int) {
        when (page) {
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
                ActivityRouter.navigate("/moduleGameEarnHealth/EarnHealthMainActivity")
            }
            9 -> {
                ActivityRouter.navigate("/moduleGameTask/TaskActivity")
            }
            10 -> {
                //ASO 调起弹窗
                SDKManager.get().setUserId(TokenManager.getUseID().toString())
                // Code 10 first gives the SDK the user id from TokenManager and then opens its
                // task UI, in that order.
                SDKManager.get().startAsoTaskWithUI()
            }
            11 -> {
                //调起webView
                ActivityRouter.navigate("/moduleGameTask/ZbWebViewActivity")
            }
            12 -> {
                ActivityRouter.navigate("/moduleWithdraw/WithdrawActivity")
            }
            13 -> {
                // Codes 13, 14 and 15 open the same screen and differ only in the extra argument
                // passed to navigate: 1, 0 and 2 respectively. Code 7 opens it with no extra
                // argument.
                ActivityRouter.navigate("/moduleGameEarnHealth/EarnHealthMainActivity", 1)
            }
            14 -> {
                ActivityRouter.navigate("/moduleGameEarnHealth/EarnHealthMainActivity", 0)
            }
            15 -> {
                ActivityRouter.navigate("/moduleGameEarnHealth/EarnHealthMainActivity", 2)
            }
        }
    }

    //请求任务中心数据
    fun loadTaskCenterInfo(context: Context) {
        // Every request in this class is built the same way. getParams produces the params string
        // (from null here, because the info call has no request object), and that string is sent
        // as a JSON body. The signature is the MD5 of the string followed by its length; a
        // 10-character params string is signed as MD5 of params + "10".
        val params = RetrofitManager.getInstance().getParams(null)
        val body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params)
        val sign = MD5Coder.encode(params + params.length)
        // Only onNext is overridden, so nothing here reacts to a failed request, and the dialog
        // keeps whatever it already shows.
        commonService.getTaskCenterNewInfo(sign, body)
            .compose(RxAdapter.schedulersTransformer()) // 线程调度
            .compose(RxAdapter.exceptionTransformer())
            .subscribe(object :
                BaseObserver<RespDTO<TaskCenterInfoNewData>>() {
                // Draws every section from one payload. A reload through submitBoxTask runs this
                // whole method again, replacing listeners, adapters and the timers of waiting
                // slots.
                override fun onNext(resp: RespDTO<TaskCenterInfoNewData>) {
                    // resp.data.busData is read without any null check, so every successful
                    // response must carry it.
                    val data = resp.data.busData
                    //金币数量
                    coinsText?.text = data.coin_balance.toString()
                    //余额
                    amountText?.text = data.balance
                    //误点率
                    val errorRate = data.error_rate
                    //是否多倍
                    val multiple = data.multiple

                    // timer and coin_jumps must each hold at least three entries, or indexing
                    // throws. Entry 0 drives slot 1, entry 1 drives slot 2 and entry 2 drives slot
                    // 4.
                    val timer = data.timer
                    val timer1 = timer[0]
                    val timer2 = timer[1]
                    val timer3 = timer[2]
                    //金币位对应的跳转
                    val coinJumps = data.coin_jumps
                    val coinJump1 = coinJumps[0]
                    val coinJump2 = coinJumps[1]
                    val coinJump3 = coinJumps[2]
                    //处理时间金币的数据渲染
                    //第一个时间金币
                    if (timer1.can_get) {
                        // Claimable state: show the yes icon and the amount to claim, and hide the
                        // waiting image.
                        coinYesIcon1?.visibility = View.VISIBLE
                        coinNoIcon1?.visibility = View.GONE
                        coinNumText1?.visibility = View.VISIBLE
                        coinNumText1?.text = timer1.amount
                        coinNumText1?.setTextColor(Color.parseColor("#893E00"))
                    } else {
                        // Waiting state: the slot shows the jump image instead, and tapping it
                        // opens that jump's page while the countdown runs.
                        coinYesIcon1?.visibility = View.GONE
                        coinNoIcon1?.visibility = View.VISIBLE
                        coinNumText1?.visibility = View.GONE
                        coinNumText1?.setTextColor(Color.parseColor("#ffffff"))
                        //加载对应的图片
                        Glide.with(coinNoIcon1!!).load("http://images.example/" + coinJump1.img)
                            .into(coinNoIcon1!!)
                        //图标监听
                        coinNoIcon1?.setOnClickListener {
                            openTargetPage(coinJump1.jump_url)
                        }
                        //开始倒计时
                        if (countDownTimer1 == null) {
                            // count_down is in seconds and is converted to milliseconds, so 90
                            // becomes 90000, with a tick every 1000 ms. When the timer finishes it
                            // switches the slot back to claimable with timer1.amount.
                            countDownTimer1 = CoinCountDownTimer(
                                (timer1.count_down * 1000).toLong(),
                                1000, dialogView!!, 1, timer1.amount
                            )
                            countDownTimer1?.start()
                        } else {
                            // On a reload the existing timer is cancelled first, so this reload
                            // does not leave two timers running on slot 1.
                            countDownTimer1?.cancel()
                            countDownTimer1 = CoinCountDownTimer(
                                (timer1.count_down * 1000).toLong(),
                                1000, dialogView!!, 1, timer1.amount
                            )
                            countDownTimer1?.start()
                        }
                    }
                    //第一个时间金币的领取点击事件
                    coinYesIcon1?.setOnClickListener {
                        // If isErrorClick returns true for the payload's error_rate, the claim
                        // goes through a rewarded ad, with multiple 1 for all three timed slots.
                        // Otherwise multiple chooses between a direct claim and the double-reward
                        // dialog.
                        if (ErrorRateUtils.isErrorClick(errorRate)) {
                            //误点时加载广告
                            showRewardAd(timer1.id, 1, dialogView!!, 1, coinJump1.jump_url, coinJump1.img)
                        } else {
                            // multiple and errorRate are local values captured from this payload,
                            // so the listener keeps using them until the next load replaces it.
                            if (multiple == 1) {
                                //multiple为1时直接领取
                                receiveTimeCoin(
                                    ReceiveTimeCoinNewDataReq(timer1.id),
                                    dialogView!!, 1, coinJump1.jump_url, coinJump1.img, object : ReceiveCallback {
                                        override fun onCoinReceived(isCoin: Int, amount: String) {
                                            AccountNewDialog.show(ActivityManager.getInstance().currentActivity() as Context,isCoin,amount,object : AccountNewDialog.AccountNewDialogListener{
                                                override fun showNativeExpress(
                                                    flLayout: FrameLayout,
                                                    flContainer: FrameLayout
                                                ) {
                                                    loadNativeExpress(flLayout, flContainer)
                                                }

                                                override fun complete() {

                                                }
                                            })
                                        }
                                    }
                                )
                            } else {
                                // Any multiple other than 1 opens the choice dialog built from
                                // this timer and the payload.
                                showTimerDoubleDialog(
                                    context,
                                    timer1,
                                    data,
                                    dialogView!!,
                                    1,
                                    coinJump1.jump_url,
                                    coinJump1.img
                                )
                            }
                        }
                    }
                    //第二个时间金币
                    if (timer2.can_get) {
                        // Slot 2 repeats slot 1's logic, using timer2, coinJump2 and
                        // countDownTimer2.
                        coinYesIcon2?.visibility = View.VISIBLE
                        coinNoIcon2?.visibility = View.GONE
                        coinNumText2?.visibility = View.VISIBLE
                        coinNumText2?.text = timer2.amount
                        coinNumText2?.setTextColor(Color.parseColor("#893E00"))
                    } else {
                        coinYesIcon2?.visibility = View.GONE
                        coinNoIcon2?.visibility = View.VISIBLE
                        coinNumText2?.visibility = View.GONE
                        coinNumText2?.setTextColor(Color.parseColor("#FFFFFF"))
                        //加载对应的图片
                        Glide.with(coinNoIcon2!!).load("http://images.example/" + coinJump2.img)
                            .into(coinNoIcon2!!)
                        //图标监听
                        coinNoIcon2?.setOnClickListener {
                            openTargetPage(coinJump2.jump_url)
                        }
                        //开始倒计时
                        if (countDownTimer2 == null) {
                            countDownTimer2 = CoinCountDownTimer(
                                (timer2.count_down * 1000).toLong(),
                                1000, dialogView!!, 2, timer2.amount
                            )
                            countDownTimer2?.start()
                        } else {
                            countDownTimer2?.cancel()
                            countDownTimer2 = CoinCountDownTimer(
                                (timer2.count_down * 1000).toLong(),
                                1000, dialogView!!, 2, timer2.amount
                            )
                            countDownTimer2?.start()
                        }
                    }
                    //第二个时间金币的领取点击事件
                    coinYesIcon2?.setOnClickListener {
                        // Same routing as slot 1; only the timer id, slot number 2 and the jump
                        // data differ.
                        if (ErrorRateUtils.isErrorClick(errorRate)) {
                            //误点时加载广告
                            showRewardAd(timer2.id, 1, dialogView!!, 2, coinJump2.jump_url, coinJump2.img)
                        } else {
                            if (multiple == 1) {
                                //multiple为1时直接领取
                                receiveTimeCoin(
                                    ReceiveTimeCoinNewDataReq(timer2.id),
                                    dialogView!!, 2, coinJump2.jump_url, coinJump2.img, object : ReceiveCallback {
                                        override fun onCoinReceived(isCoin: Int, amount: String) {
                                            AccountNewDialog.show(ActivityManager.getInstance().currentActivity() as Context,isCoin,amount,object : AccountNewDialog.AccountNewDialogListener{
                                                override fun showNativeExpress(
                                                    flLayout: FrameLayout,
                                                    flContainer: FrameLayout
                                                ) {
                                                    loadNativeExpress(flLayout, flContainer)
                                                }

                                                override fun complete() {

                                                }
                                            })
                                        }
                                    }
                                )
                            } else {
                                showTimerDoubleDialog(
                                    context,
                                    timer2,
                                    data,
                                    dialogView!!,
                                    2,
                                    coinJump2.jump_url,
                                    coinJump2.img

                                )

                            }
                        }
                    }
                    //第三个时间金币
                    if (timer3.can_get) {
                        // The third timer draws into the views numbered 4, because slot 3 holds
                        // the browse reward.
                        coinYesIcon4?.visibility = View.VISIBLE
                        coinNoIcon4?.visibility = View.GONE
                        coinNumText4?.visibility = View.VISIBLE
                        coinNumText4?.text = timer3.amount
                        coinNumText4?.setTextColor(Color.parseColor("#893E00"))
                    } else {
                        coinYesIcon4?.visibility = View.GONE
                        coinNoIcon4?.visibility = View.VISIBLE
                        coinNumText4?.visibility = View.GONE
                        coinNumText4?.setTextColor(Color.parseColor("#FFFFFF"))
                        //加载对应的图片
                        Glide.with(coinNoIcon4!!).load("http://images.example/" + coinJump3.img)
                            .into(coinNoIcon4!!)
                        //图标监听
                        coinNoIcon4?.setOnClickListener {
                            openTargetPage(coinJump3.jump_url)
                        }
                        //开始倒计时
                        if (countDownTimer3 == null) {
                            // The timer's slot is 4, matching the view ids it switches, while the
                            // field that holds it is countDownTimer3.
                            countDownTimer3 = CoinCountDownTimer(
                                (timer3.count_down * 1000).toLong(), 1000, dialogView!!,
                                4, timer3.amount
                            )
                            countDownTimer3?.start()
                        } else {
                            countDownTimer3?.cancel()
                            countDownTimer3 = CoinCountDownTimer(
                                (timer3.count_down * 1000).toLong(), 1000, dialogView!!,
                                4, timer3.amount
                            )
                            countDownTimer3?.start()
                        }
                    }
                    //第三个时间金币的领取点击事件
                    coinYesIcon4?.setOnClickListener {
                        // Passes type 4 so that receiveTimeCoin updates the slot-4 views after the
                        // claim.
                        if (ErrorRateUtils.isErrorClick(errorRate)) {
                            //误点时加载广告
                            showRewardAd(timer3.id, 1, dialogView!!, 4, coinJump3.jump_url, coinJump3.img)
                        } else {
                            if (multiple == 1) {
                                //multiple为1时直接领取
                                receiveTimeCoin(
                                    ReceiveTimeCoinNewDataReq(timer3.id),
                                    dialogView!!, 4, coinJump3.jump_url, coinJump3.img, object : ReceiveCallback {
                                        override fun onCoinReceived(isCoin: Int, amount: String) {
                                            AccountNewDialog.show(ActivityManager.getInstance().currentActivity() as Context,isCoin,amount,object : AccountNewDialog.AccountNewDialogListener{
                                                override fun showNativeExpress(
                                                    flLayout: FrameLayout,
                                                    flContainer: FrameLayout
                                                ) {
                                                    loadNativeExpress(flLayout, flContainer)
                                                }

                                                override fun complete() {

                                                }
                                            })
                                        }
                                    }
                                )
                            } else {
                                showTimerDoubleDialog(
                                    context,
                                    timer3,
                                    data,
                                    dialogView!!,
                                    4,
                                    coinJump3.jump_url,
                                    coinJump3.img

                                )

                            }
                        }
                    }

                    //处理浏览任务 展示
                    val browse = data.browse
                    // The browse slot is claimable only when amount parses to a positive integer
                    // and wait_count is positive. For example, amount "50" with wait_count 2 shows
                    // 50 and 2份待领取, while amount "0" or wait_count 0 hides the whole frame.
                    if (browse.amount.toInt() > 0 && browse.wait_count > 0) {
                        coinYesIcon3?.visibility = View.VISIBLE
                        coinNoIcon3?.visibility = View.GONE
                        coinTipText3?.visibility = View.VISIBLE
                        coinNumText3?.visibility = View.VISIBLE
                        coinNumText3?.text = browse.amount
                        coinNumText3?.setTextColor(Color.parseColor("#893E00"))
                        coinTipText3?.text = "${browse.wait_count}份待领取"
                        coinLayout3?.visibility = View.VISIBLE
                    } else {
                        // In that case the entire slot-3 frame is hidden, not just its icons, so
                        // it takes up no space.
                        coinYesIcon3?.visibility = View.GONE
                        coinNoIcon3?.visibility = View.GONE
                        coinNumText3?.visibility = View.GONE
                        coinTipText3?.visibility = View.GONE
                        coinLayout3?.visibility = View.GONE
                        coinNumText3?.setTextColor(Color.parseColor("#FFFFFF"))
                    }

                    //浏览领取点击
                    coinYesIcon3?.setOnClickListener {
                        // The browse claim has no error-click check. A multiple of 1 claims
                        // directly with request value 1, and any other value opens the double
                        // dialog. The listener is set even while the icon is hidden.
                        if (multiple == 1) {
                            receiveBrowserCoin(
                                ReceiveBrowerCoinNewDataReq(1),
                                dialogView!!, object : ReceiveCallback {
                                    override fun onCoinReceived(isCoin: Int, amount: String) {
                                        AccountNewDialog.show(ActivityManager.getInstance().currentActivity() as Context,isCoin,amount,object : AccountNewDialog.AccountNewDialogListener{
                                            override fun showNativeExpress(
                                                flLayout: FrameLayout,
                                                flContainer: FrameLayout
                                            ) {
                                                loadNativeExpress(flLayout, flContainer)
                                            }

                                            override fun complete() {

                                            }
                                        })
                                    }
                                }
                            )

                        } else {
                            // The double dialog uses browse's own multiple and inspire_error_rate,
                            // unlike the timed slots, which use the values at payload level.
                            showBrowseDoubleDialog(context, data.browse, dialogView!!)
                        }
                    }

                    //固定入口
                    if (data.fixed_jumps.isNotEmpty()) {
                        // Sizes 1 to 3 fill that many icons in order. An empty list, or one with
                        // more than three entries, leaves all three icons as they are.
                        val fixedJumps = data.fixed_jumps
                        when (fixedJumps.size) {
                            1 -> {
                                val fixedJump1 = fixedJumps[0]
                                // The image name is appended to a fixed base address and loaded
                                // into the icon with Glide.
                                Glide.with(enterIcon1!!).load("http://images.example/" + fixedJump1.img)
                                    .into(enterIcon1!!)
                                enterIcon1?.setOnClickListener {
                                    openTargetPage(fixedJump1.jump_url)
                                }
                            }
                            2 -> {
                                val fixedJump1 = fixedJumps[0]
                                val fixedJump2 = fixedJumps[1]
                                Glide.with(enterIcon1!!).load("http://images.example/" + fixedJump1.img)
                                    .into(enterIcon1!!)
                                Glide.with(enterIcon2!!).load("http://images.example/" + fixedJump2.img)
                                    .into(enterIcon2!!)
                                enterIcon1?.setOnClickListener {
                                    openTargetPage(fixedJump1.jump_url)
                                }
                                enterIcon2?.setOnClickListener {
                                    openTargetPage(fixedJump2.jump_url)
                                }
                            }
                            3 -> {
                                val fixedJump1 = fixedJumps[0]
                                val fixedJump2 = fixedJumps[1]
                                val fixedJump3 = fixedJumps[2]
                                Glide.with(enterIcon1!!).load("http://images.example/" + fixedJump1.img)
                                    .into(enterIcon1!!)
                                Glide.with(enterIcon2!!).load("http://images.example/" + fixedJump2.img)
                                    .into(enterIcon2!!)
                                Glide.with(enterIcon3!!).load("http://images.example/" + fixedJump3.img)
                                    .into(enterIcon3!!)
                                enterIcon1?.setOnClickListener {
                                    openTargetPage(fixedJump1.jump_url)
                                }
                                enterIcon2?.setOnClickListener {
                                    openTargetPage(fixedJump2.jump_url)
                                }
                                enterIcon3?.setOnClickListener {
                                    openTargetPage(fixedJump3.jump_url)
                                }
                            }
                        }
                    }

                    //轮播
                    banner?.setBannerData(R.layout.banner, data.banner)

                    //宝箱布局
                    if (data.box.isEmpty()) {
                        // With no boxes, both the row and its frame are hidden and no box listener
                        // changes.
                        boxLayout?.visibility = View.GONE
                        boxFrame?.visibility = View.GONE
                    } else {
                        boxLayout?.visibility = View.VISIBLE
                        boxFrame?.visibility = View.VISIBLE
                        // A non-empty box list must hold at least four entries, or indexing
                        // throws. box[0] to box[3] map to boxes 1 to 4, and any further entries
                        // are ignored.
                        val boxList = data.box
                        val boxBean1 = boxList[0]
                        val boxBean2 = boxList[1]
                        val boxBean3 = boxList[2]
                        val boxBean4 = boxList[3]
                        //第一个宝箱
                        when (boxBean1.status) {
                            // Status 1 shows the closed image, the required count in grey (for
                            // example 5个), a hidden title and the locked-box listener.
                            1 -> {
                                Glide.with(boxIcon1!!).load(R.drawable.task_close).into(boxIcon1!!)
                                boxText1?.text = "${boxBean1.need_count}个"
                                boxText1?.setTextColor(ContextCompat.getColor(context,R.color.box_gray))
                                boxTitleText1?.visibility = View.INVISIBLE
                                boxIcon1?.setOnClickListener (BoxClickListenerLocked())
                            }
                            // Status 2 shows the closed image with an orange count and a visible
                            // title. Tapping it shows the reward dialog, and only that dialog's
                            // complete callback submits the box claim.
                            2 -> {
                                Glide.with(boxIcon1!!).load(R.drawable.task_close).into(boxIcon1!!)
                                boxText1?.text = "${boxBean1.need_count}个"
                                boxText1?.setTextColor(ContextCompat.getColor(context,R.color.box_orange))
                                boxTitleText1?.visibility = View.VISIBLE
                                boxIcon1?.setOnClickListener {
                                    AccountNewDialog.show(ActivityManager.getInstance().currentActivity() as Context,
                                        boxBean1.is_coin,
                                        boxBean1.amount,object : AccountNewDialog.AccountNewDialogListener{
                                            override fun showNativeExpress(
                                                flLayout: FrameLayout,
                                                flContainer: FrameLayout
                                            ) {
                                                loadNativeExpress(flLayout, flContainer)
                                            }

                                            override fun complete() {
                                                // BoxReq takes the box id converted to Int.
                                                // submitBoxTask then reloads the whole task center,
                                                // which redraws this box with its new status.
                                                submitBoxTask(context,BoxReq(boxBean1.id.toInt()))
                                            }

                                        })
                                }
                            }
                            // Status 3 shows the open image, the text 已领取 in grey and the
                            // closed-box listener. A status outside 1 to 3 leaves the box as the
                            // layout or the last load left it.
                            3 -> {
                                Glide.with(boxIcon1!!).load(R.drawable.task_open).into(boxIcon1!!)
                                boxText1?.text = "已领取"
                                boxText1?.setTextColor(ContextCompat.getColor(context,R.color.box_gray))
                                boxTitleText1?.visibility = View.INVISIBLE
                                boxIcon1?.setOnClickListener (BoxClickListenerClose())
                            }
                        }
                        //第二个宝箱
                        when (boxBean2.status) {
                            // Boxes 2 to 4 repeat box 1's three statuses, each with its own bean
                            // and views.
                            1 -> {
                                Glide.with(boxIcon2!!).load(R.drawable.task_close).into(boxIcon2!!)
                                boxText2?.text = "${boxBean2.need_count}个"
                                boxText2?.setTextColor(ContextCompat.getColor(context,R.color.box_gray))
                                boxTitleText2?.visibility = View.INVISIBLE
                                boxIcon2?.setOnClickListener (BoxClickListenerLocked())
                            }
                            2 -> {
                                Glide.with(boxIcon2!!).load(R.drawable.task_close).into(boxIcon2!!)
                                boxText2?.text = "${boxBean2.need_count}个"
                                boxText2?.setTextColor(ContextCompat.getColor(context,R.color.box_orange))
                                boxTitleText2?.visibility = View.VISIBLE
                                boxIcon2?.setOnClickListener(object : View.OnClickListener{
                                    override fun onClick(v: View?) {
                                        AccountNewDialog.show(ActivityManager.getInstance().currentActivity() as Context,
                                            boxBean2.is_coin,
                                            boxBean2.amount,object : AccountNewDialog.AccountNewDialogListener{
                                                override fun showNativeExpress(
                                                    flLayout: FrameLayout,
                                                    flContainer: FrameLayout
                                                ) {
                                                    loadNativeExpress(flLayout, flContainer)
                                                }

                                                override fun complete() {
                                                    submitBoxTask(context,BoxReq(boxBean2.id.toInt()))
                                                }

                                            })
                                    }
                                })
                            }
                            3 -> {
                                Glide.with(boxIcon2!!).load(R.drawable.task_open).into(boxIcon2!!)
                                boxText2?.text = "已领取"
                                boxText2?.setTextColor(ContextCompat.getColor(context,R.color.box_gray))
                                boxTitleText2?.visibility = View.INVISIBLE
                                boxIcon2?.setOnClickListener (BoxClickListenerClose())

                            }
                        }
                        //第三个宝箱
                        when (boxBean3.status) {
                            1 -> {
                                Glide.with(boxIcon3!!).load(R.drawable.task_close).into(boxIcon3!!)
                                boxText3?.text = "${boxBean3.need_count}个"
                                boxText3?.setTextColor(ContextCompat.getColor(context,R.color.box_gray))
                                boxTitleText3?.visibility = View.INVISIBLE
                                boxIcon3?.setOnClickListener (BoxClickListenerLocked())
                            }
                            2 -> {
                                Glide.with(boxIcon3!!).load(R.drawable.task_close).into(boxIcon3!!)
                                boxText3?.text = "${boxBean3.need_count}个"
                                boxText3?.setTextColor(ContextCompat.getColor(context,R.color.box_orange))
                                boxTitleText3?.visibility = View.VISIBLE
                                boxIcon3?.setOnClickListener(object : View.OnClickListener{
                                    override fun onClick(v: View?) {
                                        AccountNewDialog.show(ActivityManager.getInstance().currentActivity() as Context,
                                            boxBean3.is_coin,
                                            boxBean3.amount,object : AccountNewDialog.AccountNewDialogListener{
                                                override fun showNativeExpress(
                                                    flLayout: FrameLayout,
                                                    flContainer: FrameLayout
                                                ) {
                                                    loadNativeExpress(flLayout, flContainer)
                                                }

                                                override fun complete() {
                                                    submitBoxTask(context,BoxReq(boxBean3.id.toInt()))
                                                }

                                            })
                                    }
                                })
                            }
                            3 -> {
                                Glide.with(boxIcon3!!).load(R.drawable.task_open).into(boxIcon3!!)
                                boxText3?.text = "已领取"
                                boxText3?.setTextColor(ContextCompat.getColor(context,R.color.box_gray))
                                boxTitleText3?.visibility = View.INVISIBLE
                                boxIcon3?.setOnClickListener (BoxClickListenerClose())
                            }
                        }
                        //第四个宝箱
                        when (boxBean4.status) {
                            1 -> {
                                Glide.with(boxIcon4!!).load(R.drawable.task_close).into(boxIcon4!!)
                                boxText4?.text = "${boxBean4.need_count}个"
                                boxText4?.setTextColor(ContextCompat.getColor(context,R.color.box_gray))
                                boxTitleText4?.visibility = View.INVISIBLE
                                boxIcon4?.setOnClickListener (BoxClickListenerLocked())
                            }
                            2 -> {
                                Glide.with(boxIcon4!!).load(R.drawable.task_close).into(boxIcon4!!)
                                boxText4?.text = "${boxBean4.need_count}个"
                                boxText4?.setTextColor(ContextCompat.getColor(context,R.color.box_orange))
                                boxTitleText4?.visibility = View.VISIBLE
                                boxIcon4?.setOnClickListener {
                                    AccountNewDialog.show(ActivityManager.getInstance().currentActivity() as Context,
                                        boxBean4.is_coin,
                                        boxBean4.amount,object : AccountNewDialog.AccountNewDialogListener{
                                            override fun showNativeExpress(
                                                flLayout: FrameLayout,
                                                flContainer: FrameLayout
                                            ) {
                                                loadNativeExpress(flLayout, flContainer)
                                            }

                                            override fun complete() {
                                                submitBoxTask(context,BoxReq(boxBean4.id.toInt()))
                                            }

                                        })
                                }
                            }
                            3 -> {
                                Glide.with(boxIcon4!!).load(R.drawable.task_open).into(boxIcon4!!)
                                boxText4?.text = "已领取"
                                boxText4?.setTextColor(ContextCompat.getColor(context,R.color.box_gray))
                                boxTitleText4?.visibility = View.INVISIBLE
                                boxIcon4?.setOnClickListener (BoxClickListenerClose())
                            }
                        }
                    }

                    //推荐列表
                    val todayRecommendCount = data.today_recommend_complete_count
                    // Progress is count × 2, except that 2 maps to 3: 0 → 0, 1 → 2, 2 → 3 and 3 →
                    // 6.
                    if (todayRecommendCount == 2) {
                        progressBar?.progress = todayRecommendCount + 1
                    } else {
                        progressBar?.progress = todayRecommendCount * 2
                    }

                    //每页pageSize条，page为整页数，res为最后不满一页的条数
                    val tempList = data.today_recommend
                    // index is the page shown last. It is captured by the click listener below, so
                    // it persists across taps until the next load creates a new one.
                    var index = 0
                    val list = ArrayList<Any>()
                    // Each page holds pageSize items; with 7 items, page = 2 full pages and res =
                    // 1 item left over.
                    val page = tempList.size / pageSize
                    val res = tempList.size % pageSize
                    // With at least one full page, show the first three items and make the swap
                    // button visible.
                    if (page > 0) {
                        exchangeLayout?.visibility = View.VISIBLE
                        // These fixed reads of items 0 to 2, like those inside the listener,
                        // assume pageSize is 3.
                        list.add(tempList[0])
                        list.add(tempList[1])
                        list.add(tempList[2])
                        // list is the same object given to the adapter. Each tap clears it,
                        // refills it and passes it to setList.
                        val adapter = RecommendTaskAdapter(list,this@TaskCenterDialog)
                        recommendRecycler?.layoutManager = LinearLayoutManager(context)
                        recommendRecycler?.adapter = adapter
                        // With 7 items the taps cycle through items 3–5 (index 1), then item 6
                        // alone (index 2 equals page, so index is reset to -1), then items 0–2
                        // (index 0), and so on. With 6 items (res 0) the taps alternate between
                        // 3–5 and 0–2.
                        exchangeLayout?.setOnClickListener {

                            list.clear()
                            //能整除时在整页间循环
                            if (res == 0) {
                                // When the count divides evenly, step to the next full page and
                                // wrap to 0 after the last; with page 2 the index goes 1, 0, 1.
                                index++
                                if (index == page) {
                                    index = 0
                                }
                                list.add(tempList[pageSize * index + 0])
                                list.add(tempList[pageSize * index + 1])
                                list.add(tempList[pageSize * index + 2])
                            } else {
                                // When there is a remainder, the step after the last full page
                                // shows the leftover items.
                                index++
                                if (index == page) {
                                    for (i in 0 until res) {
                                        list.add(tempList[pageSize * index + i])
                                    }
                                    // Setting -1 makes the next tap's index++ land on 0, the first
                                    // page.
                                    index = -1
                                } else {
                                    list.add(tempList[pageSize * index + 0])
                                    list.add(tempList[pageSize * index + 1])
                                    list.add(tempList[pageSize * index + 2])
                                }
                            }
                            adapter.setList(list)
                        }
                    } else {
                        // With fewer than three items, all of them are shown and the swap button
                        // is hidden; an empty list leaves the recycler empty.
                        exchangeLayout?.visibility = View.GONE
                        list.addAll(tempList)
                        val adapter = RecommendTaskAdapter(list,this@TaskCenterDialog)
                        recommendRecycler?.layoutManager = LinearLayoutManager(context)
                        recommendRecycler?.adapter = adapter
                    }

                    //新入口布局
                    val enterPositions = data.enter_position
                    // A non-empty enter_position list must hold at least two entries. Each side is
                    // set up only when its image name is non-empty; otherwise it keeps its current
                    // image and gets no new listener.
                    if (enterPositions.isNotEmpty()) {
                        enterPositionLayout?.visibility = View.VISIBLE
                        if (enterPositions[0].img.isNotEmpty()){
                            Glide.with(leftArrow!!).load("http://images.example/" + enterPositions[0].img)
                                .into(leftArrow!!)
                            leftArrow?.setOnClickListener {
                                openTargetPage(enterPositions[0].jump_url)
                            }
                        }
                        if (enterPositions[1].img.isNotEmpty()) {
                            Glide.with(rightArrow!!)
                                .load("http://images.example/" + enterPositions[1].img)
                                .into(rightArrow!!)
                            rightArrow?.setOnClickListener {
                                openTargetPage(enterPositions[1].jump_url)
                            }
                        }
                    } else {
                        enterPositionLayout?.visibility = View.GONE
                    }

                    //任务中心布局
                    val commonTask = data.common_task
                    // The task grid is rebuilt on every load, with a new adapter in a two-column
                    // vertical staggered layout.
                    val baseAdapter = CommonTaskAdapter(commonTask)
                    baseRecycler?.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                    baseRecycler?.adapter = baseAdapter
                }
            })
    }


    /**
     * Shows the result of a plain claim made from the browse double dialog. Its complete callback
     * is empty, so nothing is reloaded afterwards.
     */
    private inner class BrowseDoubleAcquireCallback : ReceiveCallback {
        override fun onCoinReceived(isCoin: Int, amount: String) {
            AccountNewDialog.show(ActivityManager.getInstance().currentActivity() as Context, isCoin, amount,object :
                AccountNewDialog.AccountNewDialogListener{
                override fun showNativeExpress(
                    flLayout: FrameLayout,
                    flContainer: FrameLayout
                ) {
                    loadNativeExpress(flLayout,flContainer)
                }

                override fun complete() {

                }
            })
        }
    }

    /**
     * Timer counterpart of BrowseDoubleAcquireCallback: shows the claim result, with an empty
     * complete callback.
     */
    private inner class TimerDoubleAcquireCallback : ReceiveCallback {
        override fun onCoinReceived(isCoin: Int, amount: String) {
            AccountNewDialog.show(ActivityManager.getInstance().currentActivity() as Context, isCoin, amount,object :
                AccountNewDialog.AccountNewDialogListener{
                override fun showNativeExpress(
                    flLayout: FrameLayout,
                    flContainer: FrameLayout
                ) {
                    loadNativeExpress(flLayout,flContainer)
                }

                override fun complete() {

                }
            })
        }
    }

    /**
     * Offers the timer reward through DoubleAccountNewDialog, using the payload's multiple and
     * inspire_error_rate. type, jump and img are passed along so the slot can be reset after
     * either choice.
     */
    private fun showTimerDoubleDialog(context: Context, timer: TaskCenterInfoNewData.Timer, coinsData: TaskCenterInfoNewData.BusData, dialogView: View, type: Int, jump: Int, img: String) {
        // The dialog is shown on the given context, while its native ad uses the current activity
        // through loadNativeExpress.
        DoubleAccountNewDialog.show(context, timer.is_coin, timer.amount,coinsData.multiple,coinsData.inspire_error_rate,object : DoubleAccountNewDialog.DoubleAccountNewDialogListener{
            override fun showNativeExpress(
                flLayout: FrameLayout,
                flContainer: FrameLayout
            ) {
                loadNativeExpress(flLayout,flContainer)
            }

            // The double choice runs a rewarded ad whose claims use the payload's multiple.
            override fun clickDouble() {
                showRewardAd(timer.id, coinsData.multiple, dialogView, type, jump, img)
            }

            // The plain choice sends a request with only the timer id, the same as the direct
            // claim path.
            override fun clickAcquire() {
                receiveTimeCoin(
                    ReceiveTimeCoinNewDataReq(timer.id),
                    dialogView, type, jump, img, TimerDoubleAcquireCallback()
                )
            }
        })
    }

    /**
     * Browse counterpart of showTimerDoubleDialog; it shows get_amount rather than amount.
     */
    private fun showBrowseDoubleDialog(
        context: Context,
        browse: TaskCenterInfoNewData.Browse,
        dialogView: View
    ) {
        DoubleAccountNewDialog.show(
            context,
            browse.is_coin,
            browse.get_amount,
            browse.multiple,
            browse.inspire_error_rate,
            object : DoubleAccountNewDialog.DoubleAccountNewDialogListener {
                override fun showNativeExpress(
                    flLayout: FrameLayout,
                    flContainer: FrameLayout
                ) {
                    loadNativeExpress(flLayout, flContainer)
                }

                // The double choice runs the browse ad flow, whose delayed claims use
                // browse.multiple.
                override fun clickDouble() {
                    showBrowseRewardAd(browse.multiple, dialogView)
                }

                // The plain choice sends 1, the same value as the direct browse claim.
                override fun clickAcquire() {
                    receiveBrowserCoin(
                        ReceiveBrowerCoinNewDataReq(1),
                        dialogView, BrowseDoubleAcquireCallback()
                    )
                }
            })
    }
    /**
     * Signs and posts a browse claim, then hands the response to BrowserCoinObserver along with
     * the view to update.
     */
    private fun receiveBrowserCoin(
        receiveBrowerCoinNewDataReq: ReceiveBrowerCoinNewDataReq,
        dialogView: View,
        callback: ReceiveCallback
    ) {
        val params = RetrofitManager.getInstance().getParams(receiveBrowerCoinNewDataReq)
        val body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params)
        val sign = MD5Coder.encode(params + params.length)
        commonService.receiveCoins(sign, body)
            .compose(RxAdapter.schedulersTransformer()) // 线程调度
            .compose(RxAdapter.exceptionTransformer())
            .subscribe(BrowserCoinObserver(callback,dialogView))
    }


    /**
     * A nested class rather than an inner one, so it reaches views only through the dialogView it
     * receives, never through the cached fields.
     */
    private class BrowserCoinObserver(
        private val callback: ReceiveCallback,
        private val dialogView: View
    ) :
        BaseObserver<RespDTO<ReceiveBrowerCoinsNewData>>() {

        override fun onNext(resp: RespDTO<ReceiveBrowerCoinsNewData>) {
            // The result dialog opens before the views are updated; busData must be present in the
            // response.
            callback.onCoinReceived(resp.data.busData.is_coin,resp.data.busData.amount)
            val data = resp.data.busData

            // Balances are refreshed from the claim response itself, so a browse claim needs no
            // full reload.
            dialogView.findViewById<TextView>(R.id.tv_coins)!!.text = data.coin_balance.toString()
            dialogView.findViewById<TextView>(R.id.tv_amount)!!.text = data.balance.toString()

            // enter 1, 2 or 3 hides the fixed entry icon with that number; any other value leaves
            // all three visible.
            when (data.enter) {
                1 -> {
                    dialogView.findViewById<ImageView>(R.id.iv_enter_icon1)!!.visibility = View.GONE
                }
                2 -> {
                    dialogView.findViewById<ImageView>(R.id.iv_enter_icon2)!!.visibility = View.GONE
                }
                3 -> {
                    dialogView.findViewById<ImageView>(R.id.iv_enter_icon3)!!.visibility = View.GONE
                }
            }
            // If more browse rewards are pending, show the next amount (get_amount) and the new
            // count; wait_count 1 gives 1份待领取.
            if (data.wait_count > 0) {
                dialogView.findViewById<ImageView>(R.id.iv_coin_yes3)!!.visibility = View.VISIBLE
                dialogView.findViewById<ImageView>(R.id.iv_coin_no3)!!.visibility = View.GONE
                dialogView.findViewById<TextView>(R.id.tv_coin_tip3)!!.visibility = View.VISIBLE
                dialogView.findViewById<TextView>(R.id.tv_coin_num3)!!.visibility = View.VISIBLE
                dialogView.findViewById<TextView>(R.id.tv_coin_tip3)!!.text =
                    data.wait_count.toString() + "份待领取"
                dialogView.findViewById<TextView>(R.id.tv_coin_num3)!!.text = data.get_amount.toString()
                dialogView.findViewById<TextView>(R.id.tv_coin_num3)!!.setTextColor(Color.parseColor("#893E00"))
            } else {
                // If none are left, hide the icons and texts; unlike the render code, this leaves
                // the frame's own visibility unchanged.
                dialogView.findViewById<ImageView>(R.id.iv_coin_yes3)!!.visibility = View.GONE
                dialogView.findViewById<ImageView>(R.id.iv_coin_no3)!!.visibility = View.GONE
                dialogView.findViewById<TextView>(R.id.tv_coin_tip3)!!.visibility = View.GONE
                dialogView.findViewById<TextView>(R.id.tv_coin_num3)!!.visibility = View.GONE
            }
        }
    }

    /**
     * Signs and posts a timed-coin claim. type selects the slot to reset afterwards (1, 2 or 4),
     * and jump and img rebuild that slot's waiting state.
     */
    private fun receiveTimeCoin(
        receiveTimeCoinsReq: ReceiveTimeCoinNewDataReq,
        view: View,
        type: Int,
        jump: Int,
        img: String,
        callback: ReceiveCallback
    ) {
        val params = RetrofitManager.getInstance().getParams(receiveTimeCoinsReq)
        val body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params)
        val sign = MD5Coder.encode(params + params.length)
        commonService.receiveTimeCoins(sign, body)
            .compose(RxAdapter.schedulersTransformer()) // 线程调度
            .compose(RxAdapter.exceptionTransformer())
            .subscribe(object :
                BaseObserver<RespDTO<ReceiveTimeCoinsNewData>>() {
                override fun onNext(resp: RespDTO<ReceiveTimeCoinsNewData>) {
                    // Shows the result dialog first, then updates the balances and the slot from
                    // the same response.
                    callback.onCoinReceived(resp.data.busData.is_coin,resp.data.busData.amount)
                    val data = resp.data.busData

                    view.findViewById<TextView>(R.id.tv_coins)!!.text = data.coin_balance.toString()
                    view.findViewById<TextView>(R.id.tv_amount)!!.text = data.balance.toString()
                    // A positive count_down returns the slot to waiting: hide the yes icon, show
                    // the jump image and start a new timer of count_down seconds. With 0 or less,
                    // the slot is left as it was.
                    if (data.count_down > 0) {
                        // Only types 1, 2 and 4 have a branch; any other type updates just the
                        // balances.
                        if (type == 1) {
                            view.findViewById<ImageView>(R.id.iv_coin_yes1)!!.visibility = View.GONE
                            val coinNoIcon = view.findViewById<ImageView>(R.id.iv_coin_no1)
                            Glide.with(coinNoIcon).load("http://images.example/" + img).into(coinNoIcon)
                            coinNoIcon!!.visibility = View.VISIBLE
                            coinNoIcon.setOnClickListener {
                                openTargetPage(jump)
                            }
                            // Stores the new timer in the slot's field so that the dismiss
                            // listener and the next load can cancel it.
                            countDownTimer1 = CoinCountDownTimer(
                                (data.count_down * 1000).toLong(),
                                1000,
                                view,
                                type,
                                data.amount
                            )
                            countDownTimer1?.start()
                        }
                        if (type == 2) {
                            view.findViewById<ImageView>(R.id.iv_coin_yes2)!!.visibility = View.GONE
                            val coinNoIcon = view.findViewById<ImageView>(R.id.iv_coin_no2)
                            Glide.with(coinNoIcon).load("http://images.example/" + img).into(coinNoIcon)
                            coinNoIcon!!.visibility = View.VISIBLE
                            coinNoIcon.setOnClickListener {
                                openTargetPage(jump)
                            }
                            countDownTimer2 = CoinCountDownTimer(
                                (data.count_down * 1000).toLong(),
                                1000,
                                view,
                                type,
                                data.amount
                            )
                            countDownTimer2?.start()
                        }
                        if (type == 4) {
                            view.findViewById<ImageView>(R.id.iv_coin_yes4)!!.visibility = View.GONE
                            val coinNoIcon = view.findViewById<ImageView>(R.id.iv_coin_no4)
                            Glide.with(coinNoIcon).load("http://images.example/" + img).into(coinNoIcon)
                            coinNoIcon!!.visibility = View.VISIBLE
                            coinNoIcon.setOnClickListener {
                                openTargetPage(jump)
                            }
                            countDownTimer3 = CoinCountDownTimer(
                                (data.count_down * 1000).toLong(),
                                1000,
                                view,
                                type,
                                data.amount
                            )
                            countDownTimer3?.start()
                        }
                    }
                }
            })

    }

    /**
     * Drives one timed slot through view ids: every tick forces the waiting state, and finishing
     * restores the claimable state with amount. Slots other than 1, 2 and 4 do nothing on tick or
     * finish.
     */
    class CoinCountDownTimer(
        millisInFuture: Long, countDownInterval: Long,
        var view: View, var slot: Int, var amount: String
    ) :
        CountDownTimer(millisInFuture, countDownInterval) {

        @SuppressLint("SetTextI18n")
        override fun onTick(millisUntilFinished: Long) {
            val leaveMSec = millisUntilFinished // 剩余毫秒数
            // 拆分出的天、时、分、秒目前未显示
            val day = leaveMSec / (24 * 60 * 60 * 1000)
            val hour = (leaveMSec - day * (24 * 60 * 60 * 1000)) / (60 * 60 * 1000)
            val minute =
                (leaveMSec - day * (24 * 60 * 60 * 1000) - hour * (60 * 60 * 1000)) / (60 * 1000)
            val second = (leaveMSec - day * (24 * 60 * 60 * 1000) - hour * (60 * 60 * 1000) - minute * (60 * 1000)) / (1000)

            // The waiting state is applied again on every tick, not only on the first one.
            when (slot) {
                1 -> {
                    view.findViewById<ImageView>(R.id.iv_coin_yes1).visibility = View.GONE
                    view.findViewById<TextView>(R.id.tv_coin_num1).visibility = View.GONE
                    view.findViewById<ImageView>(R.id.iv_coin_no1).visibility = View.VISIBLE
                }
                2 -> {
                    view.findViewById<ImageView>(R.id.iv_coin_yes2).visibility = View.GONE
                    view.findViewById<TextView>(R.id.tv_coin_num2).visibility = View.GONE
                    view.findViewById<ImageView>(R.id.iv_coin_no2).visibility = View.VISIBLE
                }
                4 -> {
                    view.findViewById<ImageView>(R.id.iv_coin_yes4).visibility = View.GONE
                    view.findViewById<TextView>(R.id.tv_coin_num4).visibility = View.GONE
                    view.findViewById<ImageView>(R.id.iv_coin_no4).visibility = View.VISIBLE
                }
            }

        }

        /**
         * On finish, the stored amount becomes the claimable text. Tapping the yes icon then uses
         * the listener set in loadTaskCenterInfo.
         */
        override fun onFinish() {
            when (slot) {
                1 -> {
                    view.findViewById<ImageView>(R.id.iv_coin_yes1).visibility = View.VISIBLE
                    view.findViewById<ImageView>(R.id.iv_coin_no1).visibility = View.GONE
                    view.findViewById<TextView>(R.id.tv_coin_num1).visibility = View.VISIBLE
                    view.findViewById<TextView>(R.id.tv_coin_num1).text = amount
                }
                2 -> {
                    view.findViewById<ImageView>(R.id.iv_coin_yes2).visibility = View.VISIBLE
                    view.findViewById<ImageView>(R.id.iv_coin_no2).visibility = View.GONE
                    view.findViewById<TextView>(R.id.tv_coin_num2).visibility = View.VISIBLE
                    view.findViewById<TextView>(R.id.tv_coin_num2).text = amount
                }
                4 -> {
                    view.findViewById<ImageView>(R.id.iv_coin_yes4).visibility = View.VISIBLE
                    view.findViewById<ImageView>(R.id.iv_coin_no4).visibility = View.GONE
                    view.findViewById<TextView>(R.id.tv_coin_num4).visibility = View.VISIBLE
                    view.findViewById<TextView>(R.id.tv_coin_num4).text = amount
                }
            }
        }
    }

    /**
     * Loads the browse rewarded ad and claims the browse reward from its reward callbacks; nothing
     * is claimed until one of them fires.
     */
    private fun showBrowseRewardAd(multiple: Int, dialogView: View) {
        AdLoader(ActivityManager.getInstance().currentActivity()).apply {
            // The ad loader gets the multiple and the dialog view, and its load listener ignores
            // every event.
            loadBrowseMeta(multiple,dialogView)
            setAdLoadListener(BrowseRewardAdListener())
            setBrowseExpressCallback(object : AdLoader.BrowseExpressCallback{
                override fun onAdShow() {
                    TODO("Not yet implemented")
                }

                override fun onPrimaryReward() {
                    // The primary and backup rewards each report their own code ("1" or "2"), then
                    // claim with multiple inside postDelayed with 1000 ms.
                    StatisticsReporter.report("1", 1)
                    postDelayed(1000L) {
                        receiveBrowserCoin(
                            ReceiveBrowerCoinNewDataReq(multiple),
                            dialogView,
                            object : ReceiveCallback{
                                override fun onCoinReceived(isCoin: Int, amount: String) {
                                    AccountNewDialog.show(
                                        ActivityManager.getInstance().currentActivity() as Context,
                                        isCoin, amount,object : AccountNewDialog.AccountNewDialogListener{
                                            override fun showNativeExpress(
                                                flLayout: FrameLayout,
                                                flContainer: FrameLayout
                                            ) {
                                                loadNativeExpress(flLayout,flContainer)
                                            }

                                            override fun complete() {

                                            }
                                        }
                                    )
                                }
                            }
                        )
                    }
                }

                override fun onPrimaryClose() {
                    // Closing the ad from either source is handed to the handleAdClose extension.
                    handleAdClose()
                }

                override fun onBackupReward() {
                    StatisticsReporter.report("2", 1)
                    postDelayed(1000L) {
                        receiveBrowserCoin(
                            ReceiveBrowerCoinNewDataReq(multiple),
                            dialogView,
                            object : ReceiveCallback{
                                override fun onCoinReceived(isCoin: Int, amount: String) {
                                    AccountNewDialog.show(
                                        ActivityManager.getInstance().currentActivity() as Context,
                                        isCoin, amount,object : AccountNewDialog.AccountNewDialogListener{
                                            override fun showNativeExpress(
                                                flLayout: FrameLayout,
                                                flContainer: FrameLayout
                                            ) {
                                                loadNativeExpress(flLayout,flContainer)
                                            }

                                            override fun complete() {

                                            }
                                        }
                                    )
                                }
                            }
                        )
                    }
                }

                override fun onBackupClose() {
                    handleAdClose()
                }

                override fun onVideoComplete() {
                    TODO("Not yet implemented")
                }

                override fun onAdClick() {
                    TODO("Not yet implemented")
                }

                override fun onSkippedVideo() {
                    TODO("Not yet implemented")
                }

                override fun onAdError() {
                    TODO("Not yet implemented")
                }

                override fun onFallbackReward() {
                    // The fallback reward claims at once, without postDelayed, and with 1 rather
                    // than multiple.
                    receiveBrowserCoin(
                        ReceiveBrowerCoinNewDataReq(1),
                        dialogView,
                        object : ReceiveCallback {
                            override fun onCoinReceived(isCoin: Int, amount: String) {
                                AccountNewDialog.show(
                                    ActivityManager.getInstance().currentActivity() as Context,
                                    isCoin, amount,object : AccountNewDialog.AccountNewDialogListener{
                                        override fun showNativeExpress(
                                            flLayout: FrameLayout,
                                            flContainer: FrameLayout
                                        ) {
                                            loadNativeExpress(flLayout,flContainer)
                                        }

                                        override fun complete() {

                                        }
                                    }
                                )
                            }
                        }
                    )
                }
            })
        }
    }

    /**
     * Timer counterpart of showBrowseRewardAd. The claim request carries id and multiple, and
     * type, jump and img let receiveTimeCoin reset the slot.
     */
    private fun showRewardAd(
        id: Int,
        multiple: Int,
        dialogView: View,
        type: Int,
        jump: Int,
        img: String
    ) {
        AdLoader(ActivityManager.getInstance().currentActivity()).apply {
            // The ad is loaded with 1 as its second argument whatever multiple is, while the
            // claims below pass multiple.
            loadMeta(id,1,dialogView,type)
            setAdLoadListener(TimeRewardAdListener())
            setExpressCallback(object: AdLoader.ExpressCallback{
                override fun onAdShow() {
                    TODO("Not yet implemented")
                }

                // Same reporting and postDelayed pattern as the browse ad: "1" for the primary
                // reward, "2" for the backup, each claiming after 1000 ms.
                override fun onPrimaryReward() {
                    StatisticsReporter.report("1", 1)
                    postDelayed(1000L) {
                        receiveTimeCoin(
                            ReceiveTimeCoinNewDataReq(id,multiple),
                            dialogView,
                            type,
                            jump,
                            img,
                            object : ReceiveCallback{
                                override fun onCoinReceived(isCoin: Int, amount: String) {
                                    AccountNewDialog.show(
                                        ActivityManager.getInstance().currentActivity() as Context,
                                        isCoin, amount,object : AccountNewDialog.AccountNewDialogListener{
                                            override fun showNativeExpress(
                                                flLayout: FrameLayout,
                                                flContainer: FrameLayout
                                            ) {
                                                loadNativeExpress(flLayout,flContainer)
                                            }

                                            override fun complete() {

                                            }
                                        }
                                    )
                                }
                            }
                        )
                    }
                }

                override fun onPrimaryClose() {
                    handleAdClose()
                }

                override fun onBackupReward() {
                    StatisticsReporter.report("2", 1)
                    postDelayed(1000L) {
                        receiveTimeCoin(
                            ReceiveTimeCoinNewDataReq(id,multiple),
                            dialogView,
                            type,
                            jump,
                            img,
                            object : ReceiveCallback{
                                override fun onCoinReceived(isCoin: Int, amount: String) {
                                    AccountNewDialog.show(
                                        ActivityManager.getInstance().currentActivity() as Context,
                                        isCoin, amount,object : AccountNewDialog.AccountNewDialogListener{
                                            override fun showNativeExpress(
                                                flLayout: FrameLayout,
                                                flContainer: FrameLayout
                                            ) {
                                                loadNativeExpress(flLayout,flContainer)
                                            }

                                            override fun complete() {

                                            }
                                        }
                                    )
                                }
                            }
                        )
                    }
                }

                override fun onBackupClose() {
                    handleAdClose()
                }

                override fun onVideoComplete() {
                    TODO("Not yet implemented")
                }

                override fun onAdClick() {
                    TODO("Not yet implemented")
                }

                override fun onSkippedVideo() {
                    TODO("Not yet implemented")
                }

                override fun onAdError() {
                    TODO("Not yet implemented")
                }

                override fun onFallbackReward() {
                    // The fallback claims immediately, with the same id and multiple as the other
                    // reward paths.
                    receiveTimeCoin(
                        ReceiveTimeCoinNewDataReq(id,multiple),
                        dialogView,
                        type,
                        jump,
                        img,
                        object : ReceiveCallback {
                            override fun onCoinReceived(isCoin: Int, amount: String) {
                                AccountNewDialog.show(
                                    ActivityManager.getInstance().currentActivity() as Context,
                                    isCoin, amount,object : AccountNewDialog.AccountNewDialogListener{
                                        override fun showNativeExpress(
                                            flLayout: FrameLayout,
                                            flContainer: FrameLayout
                                        ) {
                                            loadNativeExpress(flLayout,flContainer)
                                        }

                                        override fun complete() {

                                        }
                                    }
                                )
                            }
                        }
                    )
                }
            })
        }
    }
    /**
     * Submits a box claim and, on success, reloads the whole task center with the same context,
     * which redraws the balances, boxes and timers.
     */
    private fun submitBoxTask(context:Context,req:BoxReq){
        val params = RetrofitManager.getInstance().getParams(req)
        val body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params)
        val sign = MD5Coder.encode(params + params.length)
        // The response is typed as TaskCenterInfoNewData but its content is never read; only a
        // successful response triggers the reload.
        commonService.completeBoxTask(sign, body)
            .compose(RxAdapter.schedulersTransformer()) // 线程调度
            .compose(RxAdapter.exceptionTransformer())
            .subscribe(object : BaseObserver<RespDTO<TaskCenterInfoNewData>>() {
                override fun onNext(t: RespDTO<TaskCenterInfoNewData>) {
                    loadTaskCenterInfo(context)
                }
            })
    }
    //广告加载监听
    private class TimeRewardAdListener : AdLoader.AdLoadListener {
        /**
         * Empty listener: load results and the end of the reward animation are ignored for the
         * timer ad.
         */
        override fun onLoadSuccess() {
        }

        override fun onLoadFailed() {
        }

        override fun onRewardAnimationEnd() {
        }

    }
    /**
     * The browse ad's load listener handles its events the same way, doing nothing for any of
     * them.
     */
    private class BrowseRewardAdListener : AdLoader.AdLoadListener {
        override fun onLoadSuccess() {
        }

        override fun onLoadFailed() {
        }

        override fun onRewardAnimationEnd() {
        }
    }
}
