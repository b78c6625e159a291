/*
 * Shows a vertical list of sleep articles and opens a detail screen when one is tapped. initView
 * sets the status bar and attaches a linear layout manager, spacing decoration and an empty
 * adapter. It then builds a SleepDataService from the shared Retrofit instance and requests the
 * articles, passing the result through the scheduler and exception transformers. onNext puts the
 * returned items into the adapter. The ViewModel comes from SleepModelFactory, keyed on the
 * application, and observeData is empty, so no LiveData drives this screen.
 */
package com.zaltavia.module_sleep.fragment

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaltavia.frame.api.RetrofitManager
import com.zaltavia.frame.api.http.RxAdapter
import com.zaltavia.frame.common.mvvm.BaseMvvmFragment
import com.zaltavia.frame.common.router.ActivityRouter
import com.zaltavia.frame.common.mvvm.BaseObserver
import com.zaltavia.module_sleep.R
import com.zaltavia.module_sleep.activity.SleepArticleDetailActivity
import com.zaltavia.module_sleep.adapter.SleepArticleAdapter
import com.zaltavia.module_sleep.api.SleepDataService
import com.zaltavia.module_sleep.data.SleepArticleData
import com.zaltavia.module_sleep.decoration.SleepArticleItemDecoration
import com.zaltavia.module_sleep.mvvm.factory.SleepModelFactory
import com.zaltavia.module_sleep.mvvm.viewmodel.SleepViewModel
import com.zaltavia.utils.DensityUtils
import com.zaltavia.utils.StatusBarUtils
import kotlinx.android.synthetic.main.fragment_article_sleep.*

class SleepArticleFragment : BaseMvvmFragment<ViewDataBinding, SleepViewModel>() {
    // The adapter starts empty so it can be attached before the request returns. onNext later fills
    // it.
    private var adapter: SleepArticleAdapter = SleepArticleAdapter(ArrayList())
    // initView replaces whatever setApi stored here with a newly created service, so a value set
    // beforehand is not the one used for the request.
    private var sleepApi: SleepDataService? = null
    private val dummyItems: ArrayList<String> =
        arrayListOf("1", "2", "3", "1", "2", "3", "1", "2", "3")

    companion object {
        @JvmStatic
        fun newInstance(): SleepArticleFragment = SleepArticleFragment()
    }

    fun setApi(sleepApi: SleepDataService?) {
        this.sleepApi = sleepApi
    }

    fun getApi(): SleepDataService? {
        return this.sleepApi
    }

    override fun initView() {
        StatusBarUtils.transparencyBar(requireActivity(), false)
        mRecyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        mRecyclerView.addItemDecoration(SleepArticleItemDecoration(DensityUtils.dp2px(20f)))
        mRecyclerView.adapter = adapter
        // The lambda's own adapter parameter shadows the field, so the body reads this.adapter,
        // and position indexes that field's data list as filled by onNext.
        adapter.setOnItemClickListener { adapter, view, position ->
            ActivityRouter.startActivity(activity, SleepArticleDetailActivity::class.java, this.adapter.data[position].lcot)

        }

        // The service is created on every initView call, so a recreated view sends a fresh
        // request.
        sleepApi = RetrofitManager.getInstance().getmRetrofit().create(SleepDataService::class.java)
        // All arguments are passed positionally as strings, in the order fetchArticles declares
        // them, and the last two are empty.
        sleepApi!!.fetchArticles(
            "YOUR_APP_KEY",
            "YOUR_DEVICE_ID",
            "助眠文档",
            "30",
            "1",
            "YOUR_ARTICLE_SIGN",
            "",
            ""
        )
            .compose(RxAdapter.schedulersTransformer())
            .compose(RxAdapter.exceptionTransformer())
            .subscribe(object : BaseObserver<SleepArticleData>() {
                // setList replaces the whole list rather than appending, so each response shows
                // only its own items.
                override fun onNext(t: SleepArticleData) {
                    adapter.setList(t.items)
                }
            })
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_article_sleep
    }

    override fun getViewModelFactory(): ViewModelProvider.Factory {
        // The !! throws NullPointerException if getOrCreate returns null.
        return SleepModelFactory.getOrCreate(requireActivity().application)!!
    }

    override fun getViewModelClass(): Class<SleepViewModel> {
        return SleepViewModel::class.java
    }

    override fun observeData() {
    }

    override fun getBindingVariable(): Int {
        return 0
    }

}
