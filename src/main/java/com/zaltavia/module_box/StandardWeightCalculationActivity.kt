/*
 * Works out standard weight from gender, height and weight. Two toggle buttons set gender, and the
 * query button checks that all three values are present before passing them as raw strings to
 * HomeViewModel. The result arrives through getStandardWeight and fills the result box, which is
 * only made visible then.
 */
package com.zaltavia.module_box

import android.text.TextUtils
import android.view.View

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.zaltavia.frame.common.mvvm.BaseMvvmActivity
import com.zaltavia.module_box.data.StandardData
import com.zaltavia.module_box.mvvm.factory.HomeModelFactory
import com.zaltavia.module_box.mvvm.viewmodel.HomeViewModel
import com.zaltavia.utils.ToastUtil

import kotlinx.android.synthetic.main.activity_standard_weight_calculation.*

class StandardWeightCalculationActivity : BaseMvvmActivity<ViewDataBinding, HomeViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_standard_weight_calculation
    }

    override fun createViewModelFactory(): ViewModelProvider.Factory {
        return HomeModelFactory.getInstance(application)!!
    }

    override fun getViewModelClass(): Class<HomeViewModel> {
        return HomeViewModel::class.java
    }


    override fun initListener() {
        // Each gender button highlights itself and resets the other, so only one shows as selected
        // and gender matches the highlighted button.
        btnMan.setOnClickListener {
            btnMan.setBackgroundResource(R.drawable.box_bg_15dp_select)
            btnWoMan.setBackgroundResource(R.drawable.bg_15dp_white)
            gender = "男"
        }

        btnWoMan.setOnClickListener {
            btnWoMan.setBackgroundResource(R.drawable.box_bg_15dp_select)
            btnMan.setBackgroundResource(R.drawable.bg_15dp_white)
            gender = "女"
        }

        btn_query.setOnClickListener {
            // The checks run in order: gender, then height, then weight. Only the first missing
            // value gets a toast, and nothing is sent until all three are present.
            if (TextUtils.isEmpty(gender)){
                ToastUtil.showToast("请选择性别！")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(btnStature.text.toString())){
                ToastUtil.showToast("请输入身高！")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(btnWeight.text.toString())){
                ToastUtil.showToast("请输入体重！")
                return@setOnClickListener
            }
            // The height and weight are passed as unparsed text; this screen does no numeric
            // checks.
            viewModel.calculateStandardWeight(gender,btnStature.text.toString(),btnWeight.text.toString())
        }
    }

    override fun observeData() {
        viewModel.getStandardWeight().observe(this, Observer(::handleResult))
    }

    private fun handleResult(result: StandardData.Result) {
        // Adds the kilogram unit to the ideal weight; bmi and level are shown as received.
        tv_idealweight.text=result.idealweight+"公斤"
        tv_bmi.text=result.bmi
        tv_status.text=result.level
        // The result box appears only after the first result arrives and stays visible for later
        // queries.
        box_result.visibility=View.VISIBLE

    }

    // An empty string means no gender chosen yet. Only the two gender buttons change it.
    var gender: String = ""


    override fun getBindingVariable(): Int {
        return 0
    }
}
