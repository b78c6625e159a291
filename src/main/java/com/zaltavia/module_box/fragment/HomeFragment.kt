/*
 * Shows the toolbox's home page, box_fragment_home, and makes each of its four tool views open its
 * query Activity through ActivityRouter.
 */
package com.zaltavia.module_box.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zaltavia.frame.common.router.ActivityRouter
import com.zaltavia.module_box.AreaCodeQueryActivity
import com.zaltavia.module_box.PostcodeQueryActivity
import com.zaltavia.module_box.R
import com.zaltavia.module_box.StandardWeightCalculationActivity
import com.zaltavia.module_box.TheTextConversionActivity

/** The toolbox's page: the four tools, each opening its Activity. */
class HomeFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.box_fragment_home, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each layout id pairs with the Activity its tap opens. Every id must exist in the layout,
        // because otherwise findViewById returns null and setOnClickListener throws. If the
        // fragment is detached when a tool is tapped, activity is null and ActivityRouter starts
        // nothing.
        mapOf(
            R.id.tool_area_code to AreaCodeQueryActivity::class.java,
            R.id.tool_postcode to PostcodeQueryActivity::class.java,
            R.id.tool_standard_weight to StandardWeightCalculationActivity::class.java,
            R.id.tool_text_conversion to TheTextConversionActivity::class.java
        ).forEach { (id, cls) ->
            view.findViewById<View>(id).setOnClickListener { ActivityRouter.startActivity(activity, cls) }
        }
    }

    companion object {
        fun newInstance() = HomeFragment()
    }
}
