/*
 * ARouter provider that hands out Bells2HomeFragment for the route path below, through the
 * FragmentProvider interface.
 */
package com.zaltavia.module_bells.route

import android.content.Context

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltavia.frame.common.provider.FragmentProvider
import com.zaltavia.module_bells.fragment.Bells2HomeFragment

@Route(path = "/moduleCoreBells/Bells2MainFragment", name = "铃声2首页")
class Bells2HomeFragmentProvider : FragmentProvider {

    override fun getFragment(): Fragment {
        // Returns a new fragment on each call, so callers own the instance they get.
        return Bells2HomeFragment.newInstance()
    }

    override fun init(context: Context) {
        // nothing to initialize
    }
}
