/*
 * ARouter provider that maps its route path to HomeFragment through the FragmentProvider
 * interface; init does nothing.
 */
package com.zaltavia.module_bells.route

import android.content.Context

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltavia.frame.common.provider.FragmentProvider
import com.zaltavia.module_bells.fragment.HomeFragment

@Route(path = "/moduleCoreBells/HomeFragment", name = "铃声首页")
class HomeFragmentProvider : FragmentProvider {

    override fun getFragment(): Fragment {
        // Builds a new HomeFragment on each call; no instance is cached.
        return HomeFragment.newInstance()
    }

    override fun init(context: Context) {
        // nothing to initialize
    }
}
