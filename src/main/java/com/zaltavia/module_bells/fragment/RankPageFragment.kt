package com.zaltavia.module_bells.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.zaltavia.module_bells.R

/** A page of three rings under [titleRes], picked at random off the UI thread by the runnable [updater] makes. */
abstract class RankPageFragment(
    private val titleRes: Int,
    private val updater: (TextView, TextView, TextView) -> Runnable
) : Fragment(R.layout.bells_fragment_rank) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TextView>(R.id.tv_bells_title).setText(titleRes)
        Thread(updater(view.findViewById(R.id.tv_rank1), view.findViewById(R.id.tv_rank2),
            view.findViewById(R.id.tv_rank3))).start()
    }
}
