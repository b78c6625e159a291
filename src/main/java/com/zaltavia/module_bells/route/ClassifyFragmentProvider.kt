/*
 * Links the route path below to BellsHomeClassfyFragment1 through ARouter, so callers get the
 * fragment through the FragmentProvider interface.
 */
package com.zaltavia.module_bells.route

import android.content.Context

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltavia.frame.common.provider.FragmentProvider
import com.zaltavia.module_bells.fragment.BellsHomeClassfyFragment1

@Route(path = "/moduleCoreBells/BellsClassifyFragment",
    name = "铃声1分类")
class ClassifyFragmentProvider : FragmentProvider {
    override fun getFragment(): Fragment {
        // A new fragment is built on every call; nothing is cached here.
        return BellsHomeClassfyFragment1.newInstance()
    }

    override fun init(context: Context) {
        // nothing to initialize
    }
}
