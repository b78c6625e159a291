package com.zaltavia.frame.common.mvp

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * A plain Activity: sets its layout, then runs bindPlayerContainer, initData and initListeners in
 * that order.
 */
abstract class BaseActivity : AppCompatActivity() {
    abstract fun getLayoutId(): Int
    /** Whether a swipe from the edge may close the page (this build has no swipe-back; pages only override it). */
    open fun isSwipeBackEnabled(): Boolean = true
    /** Attaches a player to its container in the layout, for pages that play video. */
    open fun bindPlayerContainer() {}
    open fun initData() {}
    open fun initListeners() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        bindPlayerContainer()
        initData()
        initListeners()
    }
}
