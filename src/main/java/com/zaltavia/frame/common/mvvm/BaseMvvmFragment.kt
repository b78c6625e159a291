package com.zaltavia.frame.common.mvvm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.zaltavia.frame.common.event.EventBusBinder
import com.zaltavia.frame.common.mvvm.viewmodel.BaseViewModel

/**
 * A Fragment over a view model: inflates its layout, binds the view model as variable
 * [getBindingVariable] when the layout is a binding layout, then runs initView, observeData,
 * initListener and initData in that order once its view exists.
 */
abstract class BaseMvvmFragment<V : ViewDataBinding, VM : BaseViewModel<*>> : Fragment() {
    protected var binding: V? = null
    protected lateinit var viewModel: VM

    abstract fun getLayoutId(): Int
    abstract fun getViewModelFactory(): ViewModelProvider.Factory
    abstract fun getViewModelClass(): Class<VM>
    open fun getBindingVariable(): Int = 0
    open fun initView() {}
    open fun observeData() {}
    open fun initListener() {}
    open fun initData() {}
    /** Called each time the page is shown (resumed). */
    open fun onVisibilityChanged(visible: Boolean?) {}

    override fun onResume() {
        super.onResume()
        onVisibilityChanged(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this, getViewModelFactory()).get(getViewModelClass())
        binding = DataBindingUtil.bind(view)
        binding?.let {
            it.setLifecycleOwner(viewLifecycleOwner)
            if (getBindingVariable() > 0) it.setVariable(getBindingVariable(), viewModel)
        }
        EventBusBinder.bind(this, viewLifecycleOwner)
        initView()
        observeData()
        initListener()
        initData()
    }
}
