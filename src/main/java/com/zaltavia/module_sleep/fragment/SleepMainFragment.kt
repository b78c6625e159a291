/*
 * Hosts the sleep section: a collapsing app bar, a ViewPager holding one SleepListFragment per
 * title, and tabs bound to that pager. initView sets the status bar and registers an offset
 * listener. That listener switches the status bar mode and view2's visibility depending on whether
 * the app bar is fully collapsed. initView then builds the pager adapter and gives the same titles
 * to the tab strip. The ViewModel comes from SleepModelFactory, and observeData observes nothing.
 */
package com.zaltavia.module_sleep.fragment

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.zaltavia.frame.common.adapter.BaseFragmentAdapter
import com.zaltavia.frame.common.mvvm.BaseMvvmFragment
import com.zaltavia.module_sleep.R
import com.zaltavia.module_sleep.mvvm.factory.SleepModelFactory
import com.zaltavia.module_sleep.mvvm.viewmodel.SleepViewModel
import com.zaltavia.utils.StatusBarUtils
import kotlinx.android.synthetic.main.fragment_main_sleep.*

class SleepMainFragment : BaseMvvmFragment<ViewDataBinding, SleepViewModel>() {

    companion object {
        @JvmStatic
        fun newInstance(): SleepMainFragment = SleepMainFragment()
    }

    // Each title is both a tab label and the param that SleepListFragment.loadArguments matches in
    // its when branches. A title changed here without a matching change there leaves that page
    // empty.
    private val titles = arrayOf("冥想", "晚安音乐", "睡前故事", "自然之声")

    override fun initView() {
        StatusBarUtils.transparencyBar(requireActivity(), false)
        appBar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                // An offset of 0 means fully expanded: the status bar gets light icons (dark = false) and
                // view2 is hidden.
                if (verticalOffset == 0) {
                    StatusBarUtils.transparencyBar(requireActivity(), false)
                    view2.visibility = View.GONE
                } else {
                    // verticalOffset is negative while collapsing. With totalScrollRange 300, an
                    // offset of -300 sets the bar with true and shows view2, while -150 is treated
                    // like the expanded state.
                    if (Math.abs(verticalOffset) >= appBar.totalScrollRange) {
                        StatusBarUtils.transparencyBar(requireActivity(), true)
                        view2.visibility = View.VISIBLE
                    } else {
                        StatusBarUtils.transparencyBar(requireActivity(), false)
                        view2.visibility = View.GONE
                    }
                }
            }
        })
        // The pager gets its adapter before the tab strip is bound, and the same titles array
        // keeps labels and pages in the same order.
        setupViewPager(viewpager);
        tabs.setViewPager(viewpager, titles)
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_main_sleep
    }

    override fun getViewModelFactory(): ViewModelProvider.Factory {
        return SleepModelFactory.getOrCreate(requireActivity().application)!!
    }

    override fun getViewModelClass(): Class<SleepViewModel> {
        return SleepViewModel::class.java
    }

    private fun setupViewPager(viewPager: ViewPager) {
        val fragments: ArrayList<SleepListFragment> = ArrayList()
        for (title in titles) {
            fragments.add(
                SleepListFragment.create(title)
            )
        }
        // childFragmentManager is used because the pages are nested inside this fragment.
        viewPager.adapter = BaseFragmentAdapter(childFragmentManager, fragments, titles)
    }

    override fun observeData() {
    }

    override fun getBindingVariable(): Int {
        return 0
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
