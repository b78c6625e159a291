package com.zaltavia.frame.common.mvvm

import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.zaltavia.frame.common.mvvm.viewmodel.BaseViewModel

/**
 * An Activity over a view model: sets its layout, binds the view model as variable
 * [getBindingVariable] when the layout is a binding layout, then runs initView, observeData,
 * initListener and initData in that order.
 */
abstract class BaseMvvmActivity<V : ViewDataBinding, VM : BaseViewModel<*>> : AppCompatActivity() {
    protected var binding: V? = null
    protected lateinit var viewModel: VM

    abstract fun getLayoutId(): Int
    abstract fun createViewModelFactory(): ViewModelProvider.Factory
    abstract fun getViewModelClass(): Class<VM>
    open fun getBindingVariable(): Int = 0
    open fun initView() {}
    open fun observeData() {}
    open fun initListener() {}
    open fun initData() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        viewModel = ViewModelProvider(this, createViewModelFactory()).get(getViewModelClass())
        binding = DataBindingUtil.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        binding?.let {
            it.setLifecycleOwner(this)
            if (getBindingVariable() > 0) it.setVariable(getBindingVariable(), viewModel)
        }
        initView()
        observeData()
        initListener()
        initData()
    }
}
