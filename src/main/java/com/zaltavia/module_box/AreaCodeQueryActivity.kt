/*
 * Shows a four-column grid of cities and opens the details screen for whichever one is tapped.
 * initData asks the shared HomeViewModel to query cities, observeData listens for the list it
 * publishes, and handleList pushes that list into the adapter. The view model comes from the
 * HomeModelFactory singleton, so the other box screens use the same factory.
 */
package com.zaltavia.module_box

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.zaltavia.frame.common.mvvm.BaseMvvmActivity
import com.zaltavia.frame.common.router.ActivityRouter
import com.zaltavia.module_box.adapter.AreaCodeAdapter
import com.zaltavia.module_box.data.CityData
import com.zaltavia.module_box.mvvm.factory.HomeModelFactory
import com.zaltavia.module_box.mvvm.viewmodel.HomeViewModel
import com.zaltavia.utils.DensityUtils
import com.zaltavia.utils.decoration.GridItemDecoration

import kotlinx.android.synthetic.main.activity_area_code_query.*

class AreaCodeQueryActivity : BaseMvvmActivity<ViewDataBinding, HomeViewModel>() {
    // Starts empty; it is filled only when the observed city list arrives in handleList.
    val adapter: AreaCodeAdapter = AreaCodeAdapter(arrayListOf())

    override fun getLayoutId(): Int {
        return R.layout.activity_area_code_query
    }

    override fun initView() {
        mRecyclerView.layoutManager = GridLayoutManager(this, 4)
        // The decoration is given the same column count of 4 as the layout manager, with 10dp
        // converted to pixels for its spacing, so the two must be changed together.
        mRecyclerView.addItemDecoration(GridItemDecoration(4, DensityUtils.dp2px(10.0f)))
        mRecyclerView.adapter = adapter
    }

    override fun initData() {
        viewModel.queryCities()
    }

    override fun initListener() {
        adapter.setOnItemClickListener { _, _, position ->
            ActivityRouter.startActivity(this@AreaCodeQueryActivity, AreaCodeQueryDetailsActivity::class.java, adapter.data[position].id)
        }
    }


    override fun createViewModelFactory(): ViewModelProvider.Factory {
        // The !! throws at startup if the factory returns null.
        return HomeModelFactory.getInstance(application)!!
    }

    override fun getViewModelClass(): Class<HomeViewModel> {
        return HomeViewModel::class.java
    }

    override fun observeData() {
        viewModel.getCities().observe(this, Observer(::handleList))
    }


    override fun getBindingVariable(): Int {
        return 0
    }


    // Replaces the whole adapter contents rather than appending, so each new result fully redraws
    // the grid.
    private fun handleList(list: List<CityData.Result>) {
        adapter.setList(list)
    }
}
