/*
 * Shows popular search words and the recipes that match a keyword. initData asks the view model
 * for the hot words, which fill a four-column grid. A tap on a hot word, or on the search button,
 * runs search: it puts the word in the box, stores a title-only CategoryReq and refreshes. The
 * results fill a two-column staggered grid, and a tap on a result opens the recipe details with
 * its contentId.
 */
package com.zaltavia.module_caipu

import android.content.Intent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zaltavia.frame.common.mvvm.BaseMvvmActivity
import com.zaltavia.module_caipu.adapter.HomeAdapter
import com.zaltavia.module_caipu.decoration.HomeItemDecoration
import com.zaltavia.module_caipu.mvvm.factory.HomeModelFactory
import com.zaltavia.module_caipu.mvvm.viewmodel.SearchViewModel
import com.zaltavia.module_caipu.req.CategoryReq
import com.zaltavia.utils.DensityUtils
import kotlinx.android.synthetic.main.activity_search.*

/** Recipe search: the hot words, and the recipes whose title holds the word typed or tapped. */
class SearchActivity : BaseMvvmActivity<ViewDataBinding, SearchViewModel>() {
    private val hotAdapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_search_hot) {
        override fun convert(holder: BaseViewHolder, item: String) {
            holder.setText(R.id.tv_hot, item)
        }
    }
    private val resultAdapter = HomeAdapter(ArrayList())

    override fun getLayoutId() = R.layout.activity_search

    override fun createViewModelFactory() = HomeModelFactory.getInstance(application)!!

    override fun getViewModelClass() = SearchViewModel::class.java

    override fun initView() {
        rv_hot.layoutManager = GridLayoutManager(this, 4)
        rv_hot.adapter = hotAdapter
        rv_result.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        rv_result.addItemDecoration(HomeItemDecoration(2, DensityUtils.dp2px(8f)))
        rv_result.adapter = resultAdapter
    }

    override fun observeData() {
        viewModel.hotEvent.observe(this) { hotAdapter.setList(it.busData) }
        // Null data is skipped, which leaves the previous results on screen.
        viewModel.categoryLiveData.observe(this) { data ->
            if (data != null) resultAdapter.setList(data.busData)
        }
    }

    override fun initListener() {
        tv_search.setOnClickListener { search(et_keyword.text.toString().trim()) }
        hotAdapter.setOnItemClickListener { _, _, position -> search(hotAdapter.data[position]) }
        // The details screen is named by a class string, not a class reference. Its id travels
        // under the "obj" extra, the same key HomeListFragment uses.
        resultAdapter.setOnItemClickListener { _, _, position ->
            startActivity(Intent().setClassName(this, "com.zaltavia.module_caipu.MenuDetailsActivity")
                .putExtra("obj", resultAdapter.data[position].contentId))
        }
        iv_back.setOnClickListener { finish() }
    }

    override fun initData() {
        viewModel.loadHot()
    }

    // Typed words arrive trimmed, so " soup " becomes "soup", differs from the box text and is
    // written back; a tapped hot word is written in the same way. An empty box still sends a
    // search with an empty title, which replaces the previous request.
    private fun search(word: String) {
        if (word != et_keyword.text.toString()) et_keyword.setText(word)
        viewModel.categoryReq = CategoryReq(title = word)
        viewModel.refreshData()
    }
}
