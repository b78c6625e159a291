/*
 * Registers an ARouter provider whose getFragment builds a new ClassifyFragment on every call. Its
 * init does nothing, so callers need no setup before getFragment and may call the two in any
 * order.
 */
package com.zaltavia.module_caipu.provider

import android.content.Context
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltavia.frame.common.provider.IClassifyProvider
import com.zaltavia.module_caipu.fragment.ClassifyFragment

@Route(path = "/moduleCaipu/ClassifyFragment", name = "分类模块")
class ClassifyFragmentProvider : IClassifyProvider {

    override fun init(context: Context) {

    }

    override fun getFragment(): Fragment {
        return ClassifyFragment.newInstance()
    }
}
