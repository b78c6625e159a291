package com.zaltavia.module_findyr.provider

import android.content.Context

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltavia.module_common.service.FragmentService
import com.zaltavia.module_findyr.fragment.CrowdsourcingMainTaskFragment

@Route(path = "/moduleCoreFindyr/FindyrCorowdsourcingFragment", name = "众包任务首页")
class CrowdsourcingRouteProvider : FragmentService {
    override fun createFragment(): Fragment {
        return CrowdsourcingMainTaskFragment.newInstance()
    }

    override fun initWithContext(context: Context?) {}
}
