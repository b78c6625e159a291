package com.zaltavia.module_findyr.provider

import android.content.Context

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltavia.module_common.service.FragmentService
import com.zaltavia.module_findyr.fragment.Home3Fragment

@Route(path = "/moduleCoreFindyr/FindyrFragment", name = "手赚首页")
class HomeRouteProvider : FragmentService {
    override fun createFragment(): Fragment {
        return Home3Fragment.newInstance()
    }

    override fun initWithContext(context: Context) {}

}
