/*
 * Shows one day's almanac. initData asks the HomeViewModel for today's date, and the observer
 * writes each result into a single text view as six labelled lines.
 */
package com.zaltavia.module_calendar.fragment

import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.zaltavia.frame.common.mvvm.BaseMvvmFragment
import com.zaltavia.module_calendar.R
import com.zaltavia.module_calendar.mvvm.factory.HomeModelFactory
import com.zaltavia.module_calendar.mvvm.viewmodel.HomeViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Today's almanac: the date and what the almanac holds for it. */
class AlmanacHomeFragment : BaseMvvmFragment<ViewDataBinding, HomeViewModel>() {

    override fun getLayoutId(): Int = R.layout.calendar_fragment_almanac

    /**
     * getInstance returns the process-wide factory; the !! only narrows its nullable return type.
     */
    override fun getViewModelFactory(): ViewModelProvider.Factory =
        HomeModelFactory.getInstance(requireActivity().application)!!

    override fun getViewModelClass(): Class<HomeViewModel> = HomeViewModel::class.java

    override fun observeData() {
        // The fragment is the lifecycle owner, so updates stop reaching it once it is destroyed.
        viewModel.almanacLiveData.observe(this, Observer {
            requireView().findViewById<TextView>(R.id.tv_almanac).text =
                "阳历：${it.yangli}\n干支：${it.yinli}\n五行：${it.wuxing}\n冲煞：${it.chongsha}\n宜：${it.yi}\n忌：${it.ji}"
        })
    }

    override fun initData() {
        // Uses today's date in the device's default time zone, formatted as yyyy-MM-dd to match
        // loadAlmanac's parameter.
        viewModel.loadAlmanac(SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date()))
    }

    companion object {
        @JvmStatic
        fun newInstance(): AlmanacHomeFragment = AlmanacHomeFragment()
    }
}
