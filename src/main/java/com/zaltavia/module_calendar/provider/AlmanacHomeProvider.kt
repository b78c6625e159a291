/*
 * Registers an ARouter route so other modules can get the almanac home fragment through
 * FragmentProvider without referring to it directly.
 */
package com.zaltavia.module_calendar.provider

import android.content.Context
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltavia.frame.common.provider.FragmentProvider
import com.zaltavia.module_calendar.fragment.AlmanacHomeFragment

@Route(path = "/moduleCarlendar/AlmanacHomeFragment", name = "万年历黄历首页")
class AlmanacHomeProvider : FragmentProvider {
    /**
     * Nothing is cached here, so every call goes to newInstance.
     */
    override fun getFragment(): Fragment =
        AlmanacHomeFragment.newInstance()

    // Nothing to set up with the context
    override fun init(context: Context) {
    }
}
