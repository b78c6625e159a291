/*
 * ARouter provider that resolves its route path to a Bells2RankFragment through the
 * FragmentProvider interface.
 */
package com.zaltavia.module_bells.route

import android.content.Context

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltavia.frame.common.provider.FragmentProvider
import com.zaltavia.module_bells.fragment.Bells2RankFragment

@Route(path = "/moduleCoreBells/Bells2RankFragment", name = "铃声2排行榜")
class Bells2RankFragmentProvider : FragmentProvider {

    override fun getFragment(): Fragment {
        // Each call creates a new fragment instead of reusing an earlier one.
        return Bells2RankFragment.newInstance()
    }

    override fun init(context: Context) {
        // nothing to initialize
    }
}
