/*
 * Registers SleepArticleFragment with ARouter under the /moduleSleep/SleepArticleFragment path.
 * Callers look up this FragmentProvider by that path and get the fragment from getFragment; init
 * does nothing.
 */
package com.zaltavia.module_sleep.route

import android.content.Context
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltavia.frame.common.provider.FragmentProvider
import com.zaltavia.module_sleep.fragment.SleepArticleFragment

@Route(path = "/moduleSleep/SleepArticleFragment", name = "睡眠文章")
class SleepArticleProvider : FragmentProvider {
    override fun getFragment(): Fragment {
        return SleepArticleFragment.newInstance()
    }

    override fun init(context: Context) {
    }
}
