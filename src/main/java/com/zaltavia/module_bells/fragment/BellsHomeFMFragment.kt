/*
 * Another page listing ring-data.json's rings as name-artist rows.
 */
package com.zaltavia.module_bells.fragment

class BellsHomeFMFragment : RingListFragment() {
    companion object {
        fun newInstance() = BellsHomeFMFragment()
    }
}
