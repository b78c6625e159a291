/*
 * Lists the rings of ring-data.json, one name-artist row each.
 */
package com.zaltavia.module_bells.fragment

class BellsHomeClassfyFragment1 : RingListFragment() {
    companion object {
        fun newInstance() = BellsHomeClassfyFragment1()
    }
}
