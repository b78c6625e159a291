/*
 * Hosts SleepArticleFragment in the frame_content container of activity_main_sleep, with an opaque
 * status bar. prepareTransaction opens a fragment transaction and showFragment adds the fragment
 * and commits.
 */
package com.zaltavia.module_sleep.activity

import androidx.fragment.app.FragmentTransaction

import com.zaltavia.frame.common.mvvm.BaseActivity
import com.zaltavia.module_sleep.R
import com.zaltavia.module_sleep.fragment.SleepArticleFragment

class SleepArticleActivity : BaseActivity() {

    override fun isStatusBarTransparent(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_main_sleep
    }

    /**
     * Null until prepareTransaction runs; if showFragment came first, the safe calls would add and
     * commit nothing.
     */
    var fragmentTransaction: FragmentTransaction? = null

    override fun prepareTransaction() {
        fragmentTransaction = supportFragmentManager.beginTransaction()
    }

    override fun showFragment() {
        fragmentTransaction?.add(R.id.frame_content, SleepArticleFragment.newInstance(), SleepArticleFragment::class.java.canonicalName)?.commit()
    }

}
