/*
 * Stand-in for flycoTabLayout's SlidingScaleTabLayout (not in the served 3.0.0): the served
 * SlidingTabLayout whose selected title is drawn larger.
 */
package com.flyco.tablayout

import android.content.Context
import android.util.AttributeSet

class SlidingScaleTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SlidingTabLayout(context, attrs) {

    override fun notifyDataSetChanged() {
        super.notifyDataSetChanged()
        scale(currentTab)
    }

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        scale(position)
    }

    private fun scale(selected: Int) {
        for (i in 0 until tabCount) getTitleView(i)?.let {
            val s = if (i == selected) 1.2f else 1f
            it.scaleX = s
            it.scaleY = s
        }
    }
}
