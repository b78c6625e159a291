package com.zaltavia.frame.common.provider

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.template.IProvider

/** A module's route provider: ARouter's [IProvider] (`init`) that gives the module's page. */
interface FragmentProvider : IProvider {
    fun getFragment(): Fragment
}
