/*
 * Shows one recipe's details: a header with cover, ingredients, steps and comments, above a
 * two-column feed of more recipes mixed with ads. The view model's detail, category and
 * float-config LiveData drive the screen. The detail observer fills the header, caches the cover
 * bitmap and the share text, and starts the reward float timer, while onCategoryLoaded feeds pages
 * into HomeAdapter and inserts feed ads. A scroll listener fades the toolbar in as the header
 * leaves the screen and loads the banner and comment ads at the top. onDestroy releases the cover
 * download, the header binding, the reward control and the ad objects.
 */
package com.zaltavia.module_caipu

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target.SIZE_ORIGINAL
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.yj.mcsdk.SDKManager
import com.zaltavia.frame.api.http.TokenManager
import com.zaltavia.frame.common.manager.ActivityManager
import com.zaltavia.frame.common.mvvm.BaseMvvmRefreshActivity
import com.zaltavia.frame.common.router.ActivityRouter
import com.zaltavia.frame.common.statistics.StatisticsReporter
import com.zaltavia.module_ad.data.AdType
import com.zaltavia.module_ad.data.Comment
import com.zaltavia.module_ad.manager.BannerAdManager
import com.zaltavia.module_ad.manager.CommentAdManager
import com.zaltavia.module_ad.manager.FeedAdHelper
import com.zaltavia.module_caipu.adapter.HomeAdapter
import com.zaltavia.module_caipu.data.ContentFoodClassifyItem
import com.zaltavia.module_caipu.data.ReceiveStepDTO
import com.zaltavia.module_caipu.data.WindowFloatConfigData
import com.zaltavia.module_caipu.databinding.ActivityMenuDetailsBinding
import com.zaltavia.module_caipu.databinding.HeaderMenuDetailsBinding
import com.zaltavia.module_caipu.decoration.MenuDetailsItemDecoration
import com.zaltavia.module_caipu.taskcenter.CommentDialog2
import com.zaltavia.module_caipu.mvvm.factory.HomeModelFactory
import com.zaltavia.module_caipu.mvvm.viewmodel.MenuDetailsViewModel
import com.zaltavia.module_caipu.req.CategoryReq
import com.zaltavia.module_caipu.view.timerReward.ITimerFloat
import com.zaltavia.module_caipu.view.timerReward.RewardFloatWindowControl
import com.zaltavia.module_caipu.view.timerReward.TimerRewardFloatWindow
import com.zaltavia.module_common.data.CategoryData
import com.zaltavia.module_share.ShareHelper
import com.zaltavia.utils.AppInfoUtils
import com.zaltavia.utils.CopyUtils
import com.zaltavia.utils.DensityUtils
import com.zaltavia.utils.DeviceIdUtils
import com.zaltavia.utils.GsonUtil
import com.zaltavia.utils.LogUtils
import com.zaltavia.utils.StatusBarUtils
import com.zaltavia.utils.ToastUtil
import com.zaltavia.utils.Utils
import com.zaltavia.view.dialog.RecipeShareDialog
import com.zaltavia.view.floatView.MenuDetailActivityFloatViewLinkerLeft1
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_menu_details.*
import kotlinx.android.synthetic.main.header_menu_details.*
import java.util.ArrayList

/**
 * Registered with ARouter under this path. Callers must pass the recipe id as a Long extra named
 * "obj", which initView reads before it builds the share URL.
 */
@Route(path = "/moduleCaipu/MenuDetailsActivity", name = "菜谱详情页面")
class MenuDetailsActivity : BaseMvvmRefreshActivity<ActivityMenuDetailsBinding, MenuDetailsViewModel>() {

    /**
     * Created by the first loadAds call, reused by later calls, and destroyed in onDestroy.
     */
    private var adManager: BannerAdManager? = null

    private var commentAdManager: CommentAdManager? = null

    /**
     * Filled asynchronously from the detail's cover image. It stays null until the download and
     * decode finish, or if they fail, and the two direct share buttons refuse to share while it is
     * null.
     */
    var coverBitmap: Bitmap? = null
    /**
     * Holds the cover download subscription so onDestroy can dispose it and stop the consumer from
     * writing into a destroyed activity.
     */
    private var coverDisposable: Disposable? = null

    /**
     * The title and content are set in the detail observer; the URL is built once in initView.
     */
    var shareTitle: String = ""
    var shareContent: String = ""
    var shareUrl: String = ""

    /**
     * Bound by hand in createHeaderView because the header is inflated apart from the activity
     * layout; unbound in onDestroy.
     */
    private var headerBinding: HeaderMenuDetailsBinding? = null

    /**
     * Replaced and started on each detail emission; destroyed in onDestroy.
     */
    private var rewardControl: RewardFloatWindowControl? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_menu_details
    }

    override fun getViewModelClass(): Class<MenuDetailsViewModel> {
        return MenuDetailsViewModel::class.java
    }

    override fun createViewModelFactory(): ViewModelProvider.Factory {
        return HomeModelFactory.getInstance(application)!!
    }

    override fun createAdapter(): BaseQuickAdapter<*, *> {
        return HomeAdapter(ArrayList())
    }

    override fun getBindingVariable(): Int {
        return BR.viewModel
    }
    /**
     * Pull-to-refresh is off and no refresh layout is supplied, so the base class has no layout to
     * drive a pull gesture.
     */
    override fun isPullToRefreshEnabled(): Boolean {
        return false
    }

    override fun isStatusBarEnabled(): Boolean {
        return true
    }

    override fun getRefreshLayout(): SmartRefreshLayout? {
        return null
    }

    var feedAdHelper: FeedAdHelper? = null

    /**
     * Order matters here. The category request object is set first. Then comes the two-column
     * staggered grid with the header attached as a zoom view, then the transparent status bar. The
     * recipe id is read last, just before shareUrl uses it.
     */
    override fun initView() {
        viewModel.categoryReq = CategoryReq()
        feedAdHelper = FeedAdHelper(this)
        val manager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        rvRecoment.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Staggered grids can leave gaps after items change; re-assigning spans when the
                // scroll state changes lets the two columns re-balance.
                manager.invalidateSpanAssignments()
            }
        })
        // With no item animator, ad items inserted later and rows changed through
        // notifyItemChanged redraw in place without animation.
        rvRecoment.itemAnimator = null
        rvRecoment.setHasFixedSize(true)

        rvRecoment.layoutManager = manager
        // Decoration built with the span count 2 and 8dp converted to pixels.
        rvRecoment.addItemDecoration(MenuDetailsItemDecoration(2, DensityUtils.dp2px(8F)))
        rvRecoment.adapter = this.adapter

        val headerView = createHeaderView()
        // The header becomes adapter position 0, which the scroll listener relies on to tell the
        // header from feed items. setZoomView then receives the header and the grid manager.
        adapter.addHeaderView(headerView)
        rvRecoment.setZoomView(headerView, manager)

        StatusBarUtils.transparencyBar(this)
        // Expects a Long under "obj"; the cast throws if the extra is missing or of another type.
        viewModel.contentId = intent.extras?.getSerializable("obj") as Long

        // Assembled once from the recipe id, user id, app version, device id, OS release and
        // device model, plus the value placed under the channel key. Later changes to any of these
        // are not reflected.
        shareUrl = "http://share.example/gd?id=" + viewModel.contentId + "&uid=" + TokenManager.getUseID() + "&appName=jingricaipu&appVer=" + AppInfoUtils.getVersionCode() + "&deviceNo=" + DeviceIdUtils.getDeviceId() + "&osVer=" + Build.VERSION.RELEASE + "&deviceBrand=" + Build.MODEL + "&channel=" + com.c.a.a.i.a(Utils.getAppContext(), "")
        LogUtils.d("mShareUrl--->", shareUrl);
    }

    private fun createHeaderView(): View {

        val view = layoutInflater.inflate(
            R.layout.header_menu_details,
            rvRecoment.parent as ViewGroup,
            false
        )
        // 手动设置 tag，供 DataBindingUtil.bind 识别布局
        view.tag = "layout/header_menu_details_0"
        // bind needs the tag set above to find the generated binding. The view model is then set
        // so the header's expressions read the same data as the activity layout.
        headerBinding = DataBindingUtil.bind(view)
        headerBinding?.setVariable(BR.viewModel, viewModel)
        return view
    }

    /**
     * Releases what the screen started: the cover download, the header binding, the reward control
     * and both ad managers. It then destroys the native ads held by feed items of type "1" and "2"
     * and empties the adapter's ad cache; types "3" and "4" only show a toast.
     */
    override fun onDestroy() {
        super.onDestroy()
        coverDisposable?.dispose()
        headerBinding?.unbind()
        rewardControl?.destroy()
        adManager?.destroy()
        commentAdManager?.destroy()
        (adapter as HomeAdapter).apply {
            for (element in data) {
                if (element.isAd) {
                    when (element.adData?.type) {
                        "1" -> element.adData?.csj?.destroy()
                        "2" -> element.adData?.gdt?.destroy()
                        "3" -> ToastUtil.showToast("加载快手信息流")
                        "4" -> ToastUtil.showToast("")
                        else -> {
                        }
                    }
                }
            }
            adCache.clear()
        }
    }


    /**
     * Starts three requests; their results come back through the LiveData that observeViewModel
     * watches.
     */
    override fun loadData() {
        viewModel.loadDetail()
        viewModel.loadWindowFloatConfig()
        viewModel.loadCategory()
    }

    override fun setListeners() {
        // Drives the toolbar from how far the header has scrolled off screen. The distance is
        // rowNum * height - top, and rowNum is 0 for position 0, so it reduces to -top. Example:
        // header top at -300, img_title 600 tall and toolbar 150 tall give scrollHeight 450, so
        // alpha is 255*300/450 = 170. At 450 or more the toolbar is opaque white with the dark
        // back icon.
        rvRecoment.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val layoutManager = recyclerView.layoutManager as StaggeredGridLayoutManager
                //1.获取列数
                val spanCount = layoutManager.spanCount
                //2.获取第一列所有itemView显示的位置
                val firstVisibleItemPositions = layoutManager.findFirstVisibleItemPositions(null)
                // Only the first span's first visible position is used; it is the header while the
                // header is still on screen.
                val firstVisiblePos = firstVisibleItemPositions[0]
                //3.itemView的位置除以spanCout,并取整数
                val rowNum = firstVisiblePos / spanCount;
                //4.通过布局管理器 获取RecycleView的顶部的item的View
                val item = layoutManager.findViewByPosition(firstVisiblePos)
                //5.获取该视图的高
                val itemViewHeight = item!!.height;
                //6.计算顶部item划出屏幕的高度
                val itemViewHeightToScrollEdge = rowNum * itemViewHeight - item.top;

                val scrollHeight: Int = img_title.height - toolbar_box.height
                val scrollVisibleHeight: Int = tvTitle.bottom - toolbar_box.height

                LogUtils.e("NestedScrollView", "${scrollHeight}--${scrollVisibleHeight}---${itemViewHeightToScrollEdge}-------${firstVisiblePos}")

                if (firstVisiblePos == 0) {
                    // Header at rest. Every scroll event that lands here calls loadAds again, and
                    // the toolbar turns fully transparent.
                    if (itemViewHeightToScrollEdge <= 0) {
                        loadAds()
                        //scrollY=0 全透明状态
                        img_back.setImageResource(R.mipmap.icon_back)
                        tvTitle_1.text = ""
                        toolbar_box.setBackgroundColor(Color.argb(0, 255, 255, 255))
                        StatusBarUtils.transparencyBar(this@MenuDetailsActivity, false)
                    } else if (itemViewHeightToScrollEdge in 1 until scrollHeight) {
                        tvTitle_1.text = ""

                        img_back.setImageResource(R.mipmap.icon_back)
                        //根据滑动的距离实时改变透明度
                        toolbar_box.setBackgroundColor(
                            Color.argb(
                                (255 * (itemViewHeightToScrollEdge.toFloat() / scrollHeight)).toInt(),
                                255,
                                255,
                                255
                            )
                        )
                        StatusBarUtils.transparencyBar(this@MenuDetailsActivity, false)
                    } else {
                        // 完全展示状态
                        if (itemViewHeightToScrollEdge <= scrollVisibleHeight) {
                            tvTitle_1.text = ""

                        } else {

                            tvTitle_1.text = viewModel.busData.get()?.title
                        }
                        toolbar_box.setBackgroundColor(
                            Color.argb(
                                255, 255, 255,
                                255
                            )
                        )
                        img_back.setImageResource(R.mipmap.icon_black_back)
                        StatusBarUtils.transparencyBar(this@MenuDetailsActivity, true)
                    }
                } else {

                    // Once the header is off screen, both ads are hidden and the toolbar title is
                    // cleared; the toolbar colour keeps its last value.
                    adManager?.setHidden(true)
                    commentAdManager?.setHidden(true)
                    tvTitle_1.text = ""

                }

            }
        })

        // Feed item taps go to a listener that does nothing.
        adapter.setOnItemClickListener(EmptyItemClickListener)
        // Routed through onClick, which only handles the collect button.
        btnCollect.setOnClickListener(::onClick)
        // The dialog's two choices share the same title, content, URL and cover to WeChat chat or
        // Moments. The Moments choice first copies the content text to the clipboard.
        btnShare.setOnClickListener {
            RecipeShareDialog.show(context as Activity, object :
                RecipeShareDialog.OnShareClickListener {
                override fun onShareWechat() {
                    ShareHelper.share(
                        this@MenuDetailsActivity,
                        shareTitle,
                        shareContent,
                        shareUrl,
                        coverBitmap,
                        SHARE_MEDIA.WEIXIN
                    )
                }

                override fun onShareWeCircle() {
                    CopyUtils.copyText(shareContent)
                    ShareHelper.share(
                        this@MenuDetailsActivity,
                        shareTitle,
                        shareContent,
                        shareUrl,
                        coverBitmap,
                        SHARE_MEDIA.WEIXIN_CIRCLE
                    )
                }

            }, 1)

        }

        btnShareWechat.setOnClickListener {
            // Sharing is refused with a toast while the cover is still downloading or after it
            // failed to load.
            if (coverBitmap == null) {
                ToastUtil.showToast("初始化中...请稍后再试!")
                return@setOnClickListener
            }
            ShareHelper.share(
                this,
                shareTitle,
                shareContent,
                shareUrl,
                coverBitmap,
                SHARE_MEDIA.WEIXIN
            )
        }


        btnShareCircle.setOnClickListener {
            if (coverBitmap == null) {
                ToastUtil.showToast("初始化中...请稍后再试!")
                return@setOnClickListener
            }
            // The content text is copied to the clipboard before sharing to Moments, as in the
            // dialog path.
            CopyUtils.copyText(shareContent)
            ShareHelper.share(
                this,
                shareTitle,
                shareContent,
                shareUrl,
                coverBitmap,
                SHARE_MEDIA.WEIXIN_CIRCLE
            )
        }
    }

    /**
     * Creates each manager once, bound to its container. On every call it asks each manager to
     * load again and re-registers listeners. These report SDK messages and events to
     * StatisticsReporter: "1" when an ad loads and "2" when it is exposed. A null message throws
     * at the !!.
     */
    fun loadAds() {

        if (adManager == null) {
            adManager = BannerAdManager(
                this,
                fl_banner
            )
        }
        adManager?.apply {
            loadAd()
            setOnMessageListener(object : BannerAdManager.OnMessageListener {
                override fun onMessage(message: String?) {
                    StatisticsReporter.report(message!!, 1)
                }
            })
            setOnAdListener(object : BannerAdManager.OnAdListener {
                override fun onAdLoaded(ad: TTNativeExpressAd?) {
                    StatisticsReporter.reportAd("1", 1)
                }

                override fun onAdExposed() {
                    StatisticsReporter.reportAd("2", 1)
                }

                override fun onAdClosed() {
                }
            })
        }

        if (commentAdManager == null) {
            commentAdManager = CommentAdManager(
                this,
                layout_comment_ad
            )
        }
        commentAdManager?.apply {
            loadAd()
            setOnMessageListener(object : CommentAdManager.OnMessageListener {
                override fun onMessage(message: String?) {
                    StatisticsReporter.report(message!!, 1)
                }
            })
            setOnAdListener(object : CommentAdManager.OnAdListener {
                override fun onAdLoaded(ad: TTNativeExpressAd?) {
                    StatisticsReporter.reportAd("1", 1)
                }

                override fun onAdExposed() {
                    StatisticsReporter.reportAd("2", 1)
                }

                override fun onAdClosed() {
                }
            })
        }

    }


    override fun observeViewModel() {

        // Each detail emission rebuilds the header lists, loads ads, restarts the reward timer and
        // recomputes the share text.
        viewModel.detailEvent.observe(this, Observer { detail ->
            // 缓存封面图给分享用
            coverDisposable = Observable.create(
                ObservableOnSubscribe<Bitmap> { emitter ->
                    try {
                        // Glide's get() blocks until the file is downloaded, which is why the work
                        // runs on the io scheduler. The bitmap is then decoded from that file at
                        // full size. On any exception nothing is emitted, so coverBitmap keeps its
                        // previous value.
                        val target = Glide.with(this@MenuDetailsActivity.context)
                            .load(
                                detail.coverImage
                            )
                            .downloadOnly(SIZE_ORIGINAL, SIZE_ORIGINAL).get()
                        emitter.onNext(
                            BitmapFactory.decodeFile(target.path)
                        )
                    } catch (e: Exception) {
                        LogUtils.v(
                            "disposable",
                            e.message
                        )
                    }
                }
            )
                .subscribeOn(Schedulers.io()) // 操作在子线程处理
                .observeOn(AndroidSchedulers.mainThread()) // 回调主线程绑定
                .subscribe(Consumer { result: Bitmap? ->
                    //接收处理的数据result
                    coverBitmap = result
                })

            loadAds()
            // Built with this detail and the recipe id as a string, then started at once.
            rewardControl = RewardFloatWindowControl(this, detail, object : ITimerFloat.Callback {}, TimerRewardFloatWindow(this), viewModel.contentId.toString())
            rewardControl?.start()
            val ingredientList = GsonUtil.GsonToList(
                detail.contentFoodClassify,
                ContentFoodClassifyItem::class.java
            )
            // Only the first classification group's materials are shown. If the parsed list is
            // empty, the ingredient list gets no adapter.
            if (ingredientList.size > 0) {
                // The non-scrolling manager keeps this nested list from scrolling inside the
                // header.
                rvMainIngredient.layoutManager =
                    MyLinearLayoutManager(this)
                rvMainIngredient.adapter =
                    IngredientAdapter(
                        ingredientList,
                        R.layout.item_classfy_stone,
                        ingredientList[0].recipeMaterDTOs
                    )

            }
            /*配置步骤*/
            val stepList = GsonUtil.GsonToList(
                detail.recipeStep,
                ReceiveStepDTO::class.java
            )
            rvStep.layoutManager = LinearLayoutManager(this)
            // The full step list is passed as the adapter's list so every row shows the total
            // count, while the shown data starts empty and is set below.
            val stepAdapter = StepAdapter(stepList, R.layout.item_classfy_step, mutableListOf())
            rvStep.adapter = stepAdapter
            val tempList = mutableListOf<ReceiveStepDTO>()
            // With more than two steps, only the first two are shown and viewDetails stays visible
            // as an expander. Example: with 5 steps, rows 1 and 2 read "/5"; tapping viewDetails
            // hides it and shows all 5. With two or fewer steps, all are shown and the expander is
            // hidden.
            if (stepList.size > 2) {
                for (index in 0..1) {
                    tempList.add(stepList[index])
                }

                stepAdapter.setList(tempList)

            } else {
                viewDetails.visibility = View.GONE
                stepAdapter.setList(stepList)

            }
            viewDetails.setOnClickListener {
                viewDetails.visibility = View.GONE
                stepAdapter.setList(stepList)

            }


            // Created per detail emission. Each tap on btnComment loads the parsed rows into the
            // dialog's adapter before showing it.
            val dialog = CommentDialog2()
            // Without comment JSON the count reads "0", and this branch sets no listener on
            // btnComment.
            if (!TextUtils.isEmpty(detail.comment)) {
                val comment = GsonUtil.GsonToBean(
                    detail.comment,
                    Comment::class.java
                )

                val mutableList = comment.rows
                imgCommonNum.text =
                    comment.total.toString()
                btnComment.setOnClickListener {
                    dialog.adapter
                        .setList(mutableList)
                    dialog.show(this,
                        object : CommentDialog2.OnDialogListener {

                        })

                }
            } else {
                imgCommonNum.text = "0"
                dialog.adapter
                    .setList(null)
            }


            // Built after the comment count is written, so shareContent reads the current collect
            // and comment counts from their views.
            shareTitle = "${TokenManager.getNickname()}邀请一起来学${detail.title},打开一起来做菜！！"
            shareContent = "${tvCollectNum.text}${imgCommonNum.text}人评论，点击查看菜谱"
        })

        // Each category page goes to onCategoryLoaded; a null value throws at the !!.
        viewModel.categoryLiveData.observe(this,
            Observer { rto -> onCategoryLoaded(rto!!) })

        viewModel.windowFloatConfigLiveData.observe(this,
            Observer { config ->
                showFloatWindow(config)

            })



    }

    /**
     * Configures the left float view for the activity currently on top, cast to FragmentActivity.
     * It is enabled only when detail_window_left1.status is 1 and is bound to that activity's
     * class. Its background comes from the configured image name, and its button navigates by
     * view_type.
     */
    private fun showFloatWindow(config: WindowFloatConfigData.BusData) {
        val ctx = ActivityManager.getInstance().currentActivity() as FragmentActivity

        MenuDetailActivityFloatViewLinkerLeft1.enable = config.detail_window_left1.status == 1
        MenuDetailActivityFloatViewLinkerLeft1.get(ctx).bind(ctx::class.java)
        MenuDetailActivityFloatViewLinkerLeft1.get(ctx)
            .also {
                it.setBackground("http://images.example/" + config.detail_window_left1.img)
            }.setButtonAction {

                navigateByType(config.detail_window_left1.view_type)
            }

    }

    /**
     * Maps view_type codes to routes. Codes 13, 14 and 15 open the same screen with 1, 0 and 2 as
     * the extra argument. Code 10 starts the SDK task UI with the user id instead of routing. Code
     * 8 and any unlisted code only show a toast.
     */
    private fun navigateByType(viewType: Int) {

        when (viewType) {
            1 -> ActivityRouter.navigate("/gameCard/CardActivity")
            2 -> ActivityRouter.navigate("/moduleInvitation/InvitationActivity")
            3 -> ActivityRouter.navigate("/moduleGameGgl/GGLMainActivity")
            4 -> ActivityRouter.navigate("/moduleGameTurntable/TurntableMainActivity")
            5 -> ActivityRouter.navigate("/moduleGameGuessIdiom/GuessIdiomMainActivity")
            6 -> ActivityRouter.navigate("/gameDebris/DebrisActivity")
            7 -> ActivityRouter.navigate("/moduleGameEarnHealth/EarnHealthMainActivity")
            9 -> ActivityRouter.navigate("/moduleGameTask/TaskActivity")
            10 -> {
                SDKManager.get().setUserId(TokenManager.getUseID().toString())
                SDKManager.get().startAsoTaskWithUI()
            }
            11 -> ActivityRouter.navigate("/moduleGameTask/ZbWebViewActivity")
            12 -> ActivityRouter.navigate("/moduleWithdraw/WithdrawActivity")
            13 -> ActivityRouter.navigate("/moduleGameEarnHealth/EarnHealthMainActivity", 1)
            14 -> ActivityRouter.navigate("/moduleGameEarnHealth/EarnHealthMainActivity", 0)
            15 -> ActivityRouter.navigate("/moduleGameEarnHealth/EarnHealthMainActivity", 2)
            else -> ToastUtil.showToast("")
        }
    }

    /**
     * On page 1 the old feed's native ads are destroyed and the ad cache is cleared before
     * onDataResponse receives the new page. A new FeedAdHelper is then given the item count after
     * this page and this page's size, and it loads ads for the feed.
     */
    fun onCategoryLoaded(rto: CategoryData) {
        if (viewModel.mPage == 1) {
            (adapter as HomeAdapter).apply {
                for (element in data) {
                    if (element.isAd) {
                        when (element.adData?.type) {
                            "1" -> element.adData?.csj?.destroy()
                            "2" -> element.adData?.gdt?.destroy()
                            "3" -> ToastUtil.showToast("加载快手信息流")
                            "4" -> ToastUtil.showToast("")
                            else -> {
                            }
                        }
                    }
                }
                adCache.clear()
            }
        }
        onDataResponse(rto.busData, rto.hasNext)
        FeedAdHelper(this).apply {
            setTotalCount(adapter.data.size)
            setPageCount(
                rto.busData.size
            )
            setOnAdLoadListener(object : FeedAdHelper.OnAdLoadListener {
                override fun onAdLoaded(type: AdType) {
                    val adItem = CategoryData.BusData(isAd = true, adData = type)
                    // An ad is inserted only if the list is longer than its position; for example,
                    // an ad for position 6 is dropped when the list holds 6 items.
                    if (adapter.data.size > type.position) {
                        adapter.addData(type.position, adItem)
                    }
                }
            })
            setOnItemChangeListener(object : FeedAdHelper.OnItemChangeListener {
                override fun onItemChanged(position: Int) {
                    // Redraws the row the helper reports as changed.
                    adapter.notifyItemChanged(position)
                }

            })

        }.load()


    }


    /**
     * Only btnCollect is handled; the view model toggles the collect state and receives imgCollect
     * to update.
     */
    override fun onClick(v: View) {
        when (v) {
            btnCollect -> viewModel.toggleCollect(
                imgCollect
            )
        }
    }

    /**
     * Also removes this class from ActivityManager once the activity finishes.
     */
    override fun finish() {
        super.finish()
        ActivityManager.getInstance().removeActivity(MenuDetailsActivity::class.java)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards results to the share SDK so it can complete share callbacks after the user
        // returns from the target app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Reports no vertical scrolling, so the ingredient list lays out at full height inside the
     * header instead of scrolling itself.
     */
    class MyLinearLayoutManager(context: Context) : LinearLayoutManager(context) {
        override fun canScrollVertically(): Boolean {
            return false
        }
    }
}
