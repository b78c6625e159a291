package com.zaltavia.module_caipu.fragment

import android.content.Intent
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.zaltavia.frame.common.mvvm.BaseMvvmFragment
import com.zaltavia.module_caipu.R
import com.zaltavia.module_caipu.adapter.HomeAdapter
import com.zaltavia.module_caipu.decoration.HomeItemDecoration
import com.zaltavia.module_caipu.mvvm.factory.HomeModelFactory
import com.zaltavia.module_caipu.mvvm.viewmodel.HomeViewModel
import com.zaltavia.module_caipu.req.CategoryReq
import com.zaltavia.module_common.data.CategoryData
import com.zaltavia.utils.DensityUtils
import kotlinx.android.synthetic.main.fragment_home_list.*

/** The recipes of one home category (the 视频 category: the videos), pulled down to refresh, paged on at its end. */
class HomeListFragment : BaseMvvmFragment<ViewDataBinding, HomeViewModel>() {
    private val adapter = HomeAdapter(ArrayList())

    companion object {
        @JvmStatic
        fun create(title: String): HomeListFragment = HomeListFragment().apply { arguments = Bundle().apply { putString("title", title) } }
    }

    override fun getLayoutId() = R.layout.fragment_home_list

    override fun getViewModelFactory() = HomeModelFactory.getInstance(requireActivity().application)!!

    override fun getViewModelClass() = HomeViewModel::class.java

    override fun initView() {
        recycler.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        recycler.addItemDecoration(HomeItemDecoration(2, DensityUtils.dp2px(8f)))
        recycler.adapter = adapter
        refresh.isEnabled = viewModel.enableRefresh()
        adapter.loadMoreModule.isEnableLoadMore = viewModel.enableLoadMore()
    }

    override fun observeData() {
        val loaded = Observer<CategoryData?> { it?.let(::onLoaded) }
        viewModel.categoryLiveData.observe(viewLifecycleOwner, loaded)
        viewModel.videoCategoryLiveData.observe(viewLifecycleOwner, loaded)
    }

    override fun initListener() {
        refresh.setOnRefreshListener { viewModel.refreshData() }
        adapter.loadMoreModule.setOnLoadMoreListener { viewModel.loadMore() }
        adapter.setOnItemClickListener { _, _, position ->
            startActivity(Intent().setClassName(requireContext(), "com.zaltavia.module_caipu.MenuDetailsActivity")
                .putExtra("obj", adapter.data[position].contentId))
        }
    }

    override fun initData() {
        viewModel.categoryReq = CategoryReq(categoryName = requireArguments().getString("title"))
        refresh.isRefreshing = viewModel.enableAutoRefresh()
        viewModel.refreshData()
    }

    private fun onLoaded(data: CategoryData) {
        if (viewModel.mPage == 1) adapter.setList(data.busData) else adapter.addData(data.busData)
        refresh.isRefreshing = false
        if (data.hasNext) adapter.loadMoreModule.loadMoreComplete() else adapter.loadMoreModule.loadMoreEnd()
    }
}
