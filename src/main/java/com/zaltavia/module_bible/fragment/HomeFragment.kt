/*
 * The bible module's home page: BaseMvvmFragment inflates bible_fragment_home and gets its
 * BibleViewModel through BibleViewModelFactory.
 */
package com.zaltavia.module_bible.fragment

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.zaltavia.frame.common.mvvm.BaseMvvmFragment
import com.zaltavia.module_bible.R
import com.zaltavia.module_bible.mvvm.factory.BibleViewModelFactory
import com.zaltavia.module_bible.mvvm.viewmodel.BibleViewModel

/** 圣经模块首页. */
class HomeFragment : BaseMvvmFragment<ViewDataBinding, BibleViewModel>() {
    override fun getLayoutId() = R.layout.bible_fragment_home

    /**
     * requireActivity needs the fragment attached, which it is in onViewCreated, where
     * BaseMvvmFragment asks for the factory.
     */
    override fun getViewModelFactory(): ViewModelProvider.Factory = BibleViewModelFactory(requireActivity().application)

    override fun getViewModelClass() = BibleViewModel::class.java

    companion object {
        fun newInstance() = HomeFragment()
    }
}
