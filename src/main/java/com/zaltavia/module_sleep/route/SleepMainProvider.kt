/*
 * Registers SleepMainFragment with ARouter under the /moduleSleep/SleepMainFragment path. Callers
 * look up this FragmentProvider by that path and get the fragment from getFragment; init does
 * nothing.
 */
package com.zaltavia.module_sleep.route

import android.content.Context
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltavia.frame.common.provider.FragmentProvider
import com.zaltavia.module_sleep.fragment.SleepMainFragment

@Route(path = "/moduleSleep/SleepMainFragment", name = "睡眠首页")
class SleepMainProvider : FragmentProvider {
    override fun getFragment(): Fragment {
        return SleepMainFragment.newInstance()
    }

    override fun init(context: Context) {
    }
}
