/*
 * Hosts the recipe HomeFragment in frame_content and is reachable through its ARouter path.
 * isStatusBarTransparent returns false, but prepareTransaction still makes the bar transparent
 * itself before it opens the fragment transaction. showFragment then uses that transaction.
 */
package com.zaltavia.module_caipu

import androidx.fragment.app.FragmentTransaction
import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltavia.frame.common.mvvm.BaseActivity
import com.zaltavia.module_caipu.fragment.HomeFragment
import com.zaltavia.utils.StatusBarUtils

@Route(path = "/moduleCaipu/HomeActivity",
        name = "菜谱首页模块")
class HomeMainActivity : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.home_activity_main
    }

    override fun isStatusBarTransparent(): Boolean {
        return false
    }

    var transaction: FragmentTransaction? = null

    override fun prepareTransaction() {
        StatusBarUtils.transparencyBar(this)
        transaction = supportFragmentManager.beginTransaction()
    }

    override fun showFragment() {
        // Does nothing if prepareTransaction has not run yet, because transaction is still null.
        transaction?.add(R.id.frame_content, HomeFragment.newInstance(), HomeFragment::class.java.canonicalName)?.commit()
    }
}
