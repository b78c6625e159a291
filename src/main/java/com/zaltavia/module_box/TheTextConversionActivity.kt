/*
 * Sends the text typed in et_title to HomeViewModel.convertText together with a conversion type,
 * and shows the rcontent of each convertResult emission in tv_result. The base activity drives
 * setup through the overridden hooks: layout, view-model factory and class, observers and
 * listeners. The type is picked in TextTypeDialog and kept in convertType between clicks.
 */
package com.zaltavia.module_box

import android.text.TextUtils
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.zaltavia.frame.common.mvvm.BaseMvvmActivity
import com.zaltavia.module_box.mvvm.factory.HomeModelFactory
import com.zaltavia.module_box.mvvm.viewmodel.HomeViewModel
import com.zaltavia.module_box.widget.TextTypeDialog
import com.zaltavia.utils.ToastUtil
import kotlinx.android.synthetic.main.activity_the_text_conversion.*

/**
 * @Desc : 文字转化
 */
class TheTextConversionActivity : BaseMvvmActivity<ViewDataBinding, HomeViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_the_text_conversion
    }

    override fun createViewModelFactory(): ViewModelProvider.Factory {
        // The !! turns a null factory from getInstance into a NullPointerException while the view
        // model is being created.
        return HomeModelFactory.getInstance(application)!!
    }

    override fun getViewModelClass(): Class<HomeViewModel> {
        return HomeViewModel::class.java
    }

    override fun observeData() {
        viewModel.convertResult.observe(this, Observer {
            // Runs on every emission while the activity is at least started, so a later conversion
            // replaces the earlier result.
            tv_result.text = it.rcontent
        })
    }

    override fun getBindingVariable(): Int {
        return 0
    }

    // Used as-is if the user never opens the type dialog; each pick in the dialog overwrites it.
    var convertType = "2s"

    override fun initListener() {
        btn_type.setOnClickListener {
            TextTypeDialog.show(this@TheTextConversionActivity, btn_type, object : TextTypeDialog.OnClick {
                override fun onclick(type: String) {
                    convertType = type
                }
            })
        }

        btn_query.setOnClickListener {
            // TextUtils.isEmpty only rejects zero-length text, so input of only spaces still goes
            // to the view model.
            if (TextUtils.isEmpty(et_title.text.toString())) {
                ToastUtil.showToast("输入你想要转换的文字！")
                return@setOnClickListener
            }
            viewModel.convertText(convertType, et_title.text.toString())
        }
    }
}
