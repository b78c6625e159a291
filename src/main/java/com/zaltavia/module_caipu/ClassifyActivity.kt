/*
 * Hosts ClassifyFragment inside frame_content and is opened through its ARouter path. transaction
 * stays null until prepareTransaction runs, so an earlier showFragment call adds nothing because
 * of the safe calls.
 */
package com.zaltavia.module_caipu

import androidx.fragment.app.FragmentTransaction
import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltavia.frame.common.mvvm.BaseActivity
import com.zaltavia.module_caipu.fragment.ClassifyFragment

@Route(path = "/moduleCaipu/ClassifyActivity",
        name = "菜谱分类模块")
class ClassifyActivity : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_classify
    }

    override fun isStatusBarTransparent(): Boolean {
        return true
    }

    var transaction: FragmentTransaction? = null

    override fun prepareTransaction() {
        transaction = supportFragmentManager.beginTransaction()
    }

    override fun showFragment() {
        // The class's canonical name is used as the tag, so the fragment can later be found with
        // findFragmentByTag.
        transaction?.add(R.id.frame_content, ClassifyFragment.newInstance(), ClassifyFragment::class.java.canonicalName)?.commit()
    }
}
