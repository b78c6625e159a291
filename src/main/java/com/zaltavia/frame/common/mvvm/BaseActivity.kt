package com.zaltavia.frame.common.mvvm

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zaltavia.utils.StatusBarUtils

/**
 * A plain Activity that shows one layout: sets [getLayoutId], makes the status bar transparent when
 * [isStatusBarTransparent], then runs [prepareTransaction] and [showFragment] in that order.
 */
abstract class BaseActivity : AppCompatActivity() {
    val context: Context get() = this

    abstract fun getLayoutId(): Int
    open fun isStatusBarTransparent(): Boolean = false
    open fun prepareTransaction() {}
    open fun showFragment() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        if (isStatusBarTransparent()) StatusBarUtils.transparencyBar(this)
        prepareTransaction()
        showFragment()
    }
}
