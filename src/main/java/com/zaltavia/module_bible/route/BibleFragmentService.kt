/*
 * Registers a router-discoverable provider under the Bible module path, which hands out a new
 * HomeFragment each time a fragment is requested.
 */
package com.zaltavia.module_bible.route

import android.content.Context

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltavia.frame.common.provider.FragmentProvider
import com.zaltavia.module_bible.fragment.HomeFragment

@Route(path = "/moduleBible/BibleFragment", name = "圣经模块首页")
class BibleFragmentService : FragmentProvider {
    override fun getFragment(): Fragment {
        return HomeFragment.newInstance()
    }

    /**
     * Empty: the provider has no setup to do before getFragment is called.
     */
    override fun init(context: Context) {

    }
}
