/*
 * Registers a provider with ARouter under this path, so resolving the path yields
 * BellsHomeFragment1 through the FragmentProvider interface.
 */
package com.zaltavia.module_bells.route

import android.content.Context

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltavia.frame.common.provider.FragmentProvider
import com.zaltavia.module_bells.fragment.BellsHomeFragment1

@Route(path = "/moduleCoreBells/BellsHomeMain1Fragment",
        name = "铃声1首页")
class Bells1HomeFragmentProvider : FragmentProvider {

    override fun getFragment(): Fragment {
        // Each call builds a new fragment; no instance is cached.
        return BellsHomeFragment1.newInstance()
    }

    override fun init(context: Context) {
        // nothing to initialize
    }
}
