/*
 * Shows a horizontally scrolling grid of seven placeholder items through SleepTestAdapter. All
 * setup happens in prepareTransaction, and showFragment is empty.
 */
package com.zaltavia.module_sleep.activity

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zaltavia.frame.common.mvvm.BaseActivity
import com.zaltavia.module_sleep.R
import com.zaltavia.module_sleep.adapter.SleepTestAdapter
import com.zaltavia.utils.DensityUtils
import com.zaltavia.utils.decoration.GridItemDecoration
import kotlinx.android.synthetic.main.activity_test.*

class SleepTestActivity : BaseActivity() {
    // With three spans in a horizontal grid, these seven items fill columns of 3, 3 and 1, giving
    // three columns.
    val items = arrayListOf("1", "1", "1", "1", "1", "1", "1")

    override fun isStatusBarTransparent(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_test
    }

    private var adapter = SleepTestAdapter(arrayListOf())
    override fun prepareTransaction() {
        mRecyclerView.layoutManager = GridLayoutManager(context, 3, RecyclerView.HORIZONTAL, false)
        mRecyclerView.addItemDecoration(GridItemDecoration(2, DensityUtils.dp2px(15f)))
        mRecyclerView.adapter = adapter
        // The adapter starts empty, and setList swaps in the items after the layout manager,
        // decoration and adapter are attached.
        adapter.setList(items)
    }

    override fun showFragment() {

    }
}
