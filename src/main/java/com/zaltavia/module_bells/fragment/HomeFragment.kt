/*
 * Like BellsHomeFragment1, a bells_hot rank page whose rows RankTextUpdater's Runnable fills.
 */
package com.zaltavia.module_bells.fragment

import com.zaltavia.module_bells.R
import com.zaltavia.module_bells.adapter.RankTextUpdater

class HomeFragment : RankPageFragment(R.string.bells_hot, ::RankTextUpdater) {
    companion object {
        fun newInstance() = HomeFragment()
    }
}
