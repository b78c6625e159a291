/*
 * A rank page titled bells_rank whose three rows RankListTextUpdater's Runnable fills off the UI
 * thread.
 */
package com.zaltavia.module_bells.fragment

import com.zaltavia.module_bells.R
import com.zaltavia.module_bells.adapter.RankListTextUpdater

class Bells2RankFragment : RankPageFragment(R.string.bells_rank, ::RankListTextUpdater) {
    companion object {
        fun newInstance() = Bells2RankFragment()
    }
}
