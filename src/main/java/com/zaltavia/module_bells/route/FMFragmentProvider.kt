/*
 * ARouter provider whose route path yields BellsHomeFMFragment through the FragmentProvider
 * interface; init does nothing.
 */
package com.zaltavia.module_bells.route

import android.content.Context

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltavia.frame.common.provider.FragmentProvider
import com.zaltavia.module_bells.fragment.BellsHomeFMFragment

@Route(path = "/moduleCoreBells/BellsHomeFMMainFragment",
    name = "铃声1FM")
class FMFragmentProvider : FragmentProvider {

    override fun getFragment(): Fragment {
        // Every call returns a new fragment instead of a shared one.
        return BellsHomeFMFragment.newInstance()
    }

    override fun init(context: Context) {
        // nothing to initialize
    }
}
