package com.zaltavia.module_sleep.activity

import androidx.fragment.app.FragmentTransaction

import com.zaltavia.frame.common.mvvm.BaseActivity
import com.zaltavia.module_sleep.R
import com.zaltavia.module_sleep.fragment.SleepArticleFragment

class SleepArticleActivity : BaseActivity() {

    override fun c(): Boolean {
        return false
    }

    override fun d(): Int {
        return R.layout.activity_main_sleep
    }

    var fragmentTransaction: FragmentTransaction? = null

    override fun g() {
        fragmentTransaction = supportFragmentManager.beginTransaction()
    }

    override fun h() {
        fragmentTransaction?.add(R.id.frame_content, SleepArticleFragment.newInstance(), SleepArticleFragment::class.java.canonicalName)?.commit()
    }

}
