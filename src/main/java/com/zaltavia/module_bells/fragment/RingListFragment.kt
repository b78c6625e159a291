/*
 * Builds its view in code: a ListView of the rings read from the ring-data.json asset, one row per
 * ring.
 */
package com.zaltavia.module_bells.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.fragment.app.Fragment
import com.zaltavia.module_bells.data.BellsData
import com.zaltavia.utils.GsonUtil
import com.zaltavia.utils.ResUtils

/** A page listing the rings of ring-data.json. */
abstract class RingListFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ListView(requireContext()).apply {
            // The asset is read and parsed on the main thread each time the view is created.
            val rings = GsonUtil.GsonToList(ResUtils.getAssets("ring-data.json"), BellsData::class.java)
            // Each string is one simple_list_item_1 row, so a ring named A by artist B shows as
            // A-B.
            adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, rings.map { "${it.name}-${it.artist}" })
        }
}
