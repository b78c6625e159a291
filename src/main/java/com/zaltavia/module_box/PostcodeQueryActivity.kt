/*
 * Looks up postal data either by postcode or by address, but not both at once. The query button
 * checks the two input fields and calls the matching HomeViewModel query. Each query type
 * publishes through its own LiveData, and both observers print their results into the same text
 * view.
 */
package com.zaltavia.module_box

import android.text.TextUtils

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.zaltavia.frame.common.mvvm.BaseMvvmActivity
import com.zaltavia.module_box.data.PostCodeData
import com.zaltavia.module_box.mvvm.factory.HomeModelFactory
import com.zaltavia.module_box.mvvm.viewmodel.HomeViewModel
import com.zaltavia.utils.ToastUtil

import kotlinx.android.synthetic.main.activity_postcode_query.*

class PostcodeQueryActivity : BaseMvvmActivity<ViewDataBinding, HomeViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_postcode_query
    }

    override fun initView() {
    }

    override fun initData() {
    }

    override fun initListener() {
        btn_query.setOnClickListener {
            // Rejects the query with a toast when both fields are filled, so the user must clear
            // one of them first.
            if (!TextUtils.isEmpty(et_title.text.toString()) && !TextUtils.isEmpty(et_title_query_address.text.toString())) {
                ToastUtil.showToast("不能同时查询")
                return@setOnClickListener
            }
            // The postcode field wins when it is filled. Otherwise the address query runs, even
            // when the address field is also empty.
            if (!TextUtils.isEmpty(et_title.text.toString())) {
                viewModel.queryByPostcode(et_title.text.toString())
            } else {
                viewModel.queryByAddress(et_title_query_address.text.toString())
            }
        }
    }

    override fun createViewModelFactory(): ViewModelProvider.Factory {
        return HomeModelFactory.getInstance(application)!!
    }

    override fun getViewModelClass(): Class<HomeViewModel> {
        return HomeViewModel::class.java
    }

    override fun observeData() {
        // The two sources are observed separately, so whichever query answers last decides what
        // tv_result shows.
        viewModel.getPostcodeResults().observe(this, Observer(::handleList))
        viewModel.getAddressResults().observe(this, Observer(::handleAddressList))
    }


    override fun getBindingVariable(): Int {
        return 0
    }

    private fun handleList(list: List<PostCodeData.Result>) {
        // Cleared first so repeated queries don't pile up. Each result becomes one line such as
        // province--city--town--zipcode.
        tv_result.text = ""
        for (result in list) {
            tv_result.append(result.province + "--" + result.city + "--" + result.town + "--" + result.zipcode + "\n")
        }
    }

    // Uses the same format as handleList, so postcode and address results look alike on screen.
    private fun handleAddressList(list: List<PostCodeData.Result>) {
        tv_result.text = ""
        for (result in list) {
            tv_result.append(result.province + "--" + result.city + "--" + result.town + "--" + result.zipcode + "\n")
        }
    }
}
