/*
 * Exposes the crowdsourcing task fragment through ARouter under a fixed path. getFragment
 * delegates to CrowdsourcingMainTaskFragment.newInstance on every call, and init does nothing.
 */
package com.zaltavia.module_findyr.provider

import android.content.Context

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltavia.frame.common.provider.FragmentProvider
import com.zaltavia.module_findyr.fragment.CrowdsourcingMainTaskFragment

@Route(path = "/moduleCoreFindyr/FindyrCorowdsourcingFragment", name = "众包任务首页")
class CrowdsourcingRouteProvider : FragmentProvider {
    override fun getFragment(): Fragment {
        return CrowdsourcingMainTaskFragment.newInstance()
    }

    override fun init(context: Context?) {}
}
