/*
 * Registered with ARouter under the toolbox home path, so other modules can get the box
 * HomeFragment by route; init does nothing.
 */
package com.zaltavia.module_box.provider

import android.content.Context
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltavia.frame.common.provider.FragmentProvider
import com.zaltavia.module_box.fragment.HomeFragment

@Route(path = "/moduleModuleBox/BoxHomeFragment",
    name = "工具箱模块首页")
class BoxHomeFragmentProvider : FragmentProvider {
    override fun init(context: Context) {
    }

    override fun getFragment(): Fragment {
        // Each call builds a new fragment instance rather than reusing one.
        return HomeFragment.newInstance()
    }
}
