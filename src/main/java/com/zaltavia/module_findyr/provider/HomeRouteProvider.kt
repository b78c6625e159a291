/*
 * Exposes the home fragment through ARouter. Each getFragment call returns
 * Home3Fragment.newInstance(), and init does nothing; here it takes a non-null Context.
 */
package com.zaltavia.module_findyr.provider

import android.content.Context

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltavia.frame.common.provider.FragmentProvider
import com.zaltavia.module_findyr.fragment.Home3Fragment

@Route(path = "/moduleCoreFindyr/FindyrFragment", name = "手赚首页")
class HomeRouteProvider : FragmentProvider {
    override fun getFragment(): Fragment {
        return Home3Fragment.newInstance()
    }

    override fun init(context: Context) {}

}
