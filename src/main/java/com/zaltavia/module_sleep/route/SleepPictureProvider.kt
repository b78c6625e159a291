/*
 * Registers SleepPictureFragment with ARouter under the /moduleSleep/SleepPictureFragment path.
 * Callers look up this FragmentProvider by that path and get the fragment from getFragment; init
 * does nothing.
 */
package com.zaltavia.module_sleep.route

import android.content.Context
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltavia.frame.common.provider.FragmentProvider
import com.zaltavia.module_sleep.fragment.SleepPictureFragment

@Route(path = "/moduleSleep/SleepPictureFragment", name = "睡眠图片")
class SleepPictureProvider : FragmentProvider {
    override fun getFragment(): Fragment {
        return SleepPictureFragment.newInstance()
    }

    override fun init(context: Context) {
    }
}
