/*
 * Lists the details of one city chosen on the grid screen. initData reads the city id from the
 * launching intent and asks HomeViewModel to query it, observeData listens for the details list,
 * and handleList hands that list to a vertical adapter.
 */
package com.zaltavia.module_box

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.zaltavia.frame.common.mvvm.BaseMvvmActivity
import com.zaltavia.module_box.adapter.AreaCodeDetailsAdapter
import com.zaltavia.module_box.data.CityData
import com.zaltavia.module_box.mvvm.factory.HomeModelFactory
import com.zaltavia.module_box.mvvm.viewmodel.HomeViewModel
import com.zaltavia.utils.bean.CityBean

import kotlinx.android.synthetic.main.activity_area_code_query_details.*

class AreaCodeQueryDetailsActivity : BaseMvvmActivity<ViewDataBinding, HomeViewModel>() {
    var cities: List<CityBean>? = null
    val adapter: AreaCodeDetailsAdapter = AreaCodeDetailsAdapter(arrayListOf())


    override fun getLayoutId(): Int {
        return R.layout.activity_area_code_query_details
    }

    override fun initView() {
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mRecyclerView.adapter = adapter
    }

    override fun initData() {
        // Expects the id under the extra key "obj" as a String; a missing extra makes the cast
        // throw instead of sending a query.
        viewModel.queryCityDetails(intent.extras?.getSerializable("obj") as String)
    }

    override fun createViewModelFactory(): ViewModelProvider.Factory {
        return HomeModelFactory.getInstance(application)!!
    }

    override fun getViewModelClass(): Class<HomeViewModel> {
        return HomeViewModel::class.java
    }

    override fun observeData() {
        // The details arrive through getCityDetails, separately from the grid screen's getCities
        // list, even though both use the same result type.
        viewModel.getCityDetails().observe(this, Observer(::handleList))
    }


    override fun getBindingVariable(): Int {
        return 0
    }


    // Swaps in the full list each time, replacing any earlier results.
    private fun handleList(list: List<CityData.Result>) {
        adapter.setList(list)
    }
}
