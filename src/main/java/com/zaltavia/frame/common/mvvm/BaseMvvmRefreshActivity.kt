package com.zaltavia.frame.common.mvvm

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.zaltavia.frame.common.mvvm.viewmodel.BaseRefreshViewModel
import com.zaltavia.utils.StatusBarUtils

/**
 * A page over a paged list: the [adapter] from [createAdapter], an optional pull-to-refresh layout
 * ([getRefreshLayout]) driving the view model's refreshData/loadMore, and pages handed in through
 * [onDataResponse]. Subclasses set up in initView, observeViewModel, setListeners and loadData, in
 * that order; views given [onClick] as their click listener report there.
 */
abstract class BaseMvvmRefreshActivity<V : ViewDataBinding, VM : BaseRefreshViewModel<*, *>> : BaseMvvmActivity<V, VM>() {
    @Suppress("UNCHECKED_CAST")
    val adapter: BaseQuickAdapter<Any, BaseViewHolder> by lazy { createAdapter() as BaseQuickAdapter<Any, BaseViewHolder> }
    val context: Context get() = this

    abstract fun createAdapter(): BaseQuickAdapter<*, *>
    abstract fun getRefreshLayout(): SmartRefreshLayout?
    open fun isPullToRefreshEnabled() = true
    /** Whether the page draws under a transparent status bar. */
    open fun isStatusBarEnabled() = false
    open fun observeViewModel() {}
    open fun setListeners() {}
    open fun loadData() {}
    open fun onClick(v: View) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isStatusBarEnabled()) StatusBarUtils.transparencyBar(this)
    }

    final override fun observeData() = observeViewModel()

    final override fun initListener() {
        getRefreshLayout()?.apply {
            setEnableRefresh(isPullToRefreshEnabled())
            setOnRefreshListener { viewModel.refreshData() }
            setOnLoadMoreListener { viewModel.loadMore() }
        }
        setListeners()
    }

    final override fun initData() = loadData()

    /** Shows a loaded page: the first page replaces the list, later ones are added; [hasNext] tells whether more follow. */
    fun onDataResponse(list: List<*>?, hasNext: Boolean) {
        val items = list.orEmpty().filterNotNull()
        if (viewModel.mPage == 1) adapter.setList(items) else adapter.addData(items)
        getRefreshLayout()?.apply {
            finishRefresh()
            if (hasNext) finishLoadMore() else finishLoadMoreWithNoMoreData()
        }
    }
}
