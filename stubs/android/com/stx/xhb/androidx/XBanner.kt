/*
 * Stand-in for XBanner (library not served): a swipeable banner. setBannerData(layout, models)
 * inflates the layout once per model, the XBannerAdapter given to loadImage fills each page, and a
 * tap on a page goes to the OnItemClickListener.
 */
package com.stx.xhb.androidx

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

class XBanner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    interface XBannerAdapter {
        fun loadBanner(banner: XBanner?, model: Any, view: View, position: Int)
    }

    fun interface OnItemClickListener {
        fun onItemClick(banner: XBanner, model: Any, view: View, position: Int)
    }

    private val pager = ViewPager(context)
    private var adapter: XBannerAdapter? = null
    private var listener: OnItemClickListener? = null
    private var layoutResId = 0
    private var models: List<Any> = emptyList()

    init {
        addView(pager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun loadImage(adapter: XBannerAdapter) {
        this.adapter = adapter
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    fun setBannerData(layoutResId: Int, models: List<Any>?) {
        this.layoutResId = layoutResId
        this.models = models ?: emptyList()
        // The pages neither turn by themselves nor loop from last to first here, unlike XBanner,
        // which by default plays them automatically in a loop.
        pager.adapter = Pages()
    }

    private inner class Pages : PagerAdapter() {
        override fun getCount() = models.size
        override fun isViewFromObject(view: View, obj: Any) = view === obj

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = LayoutInflater.from(context).inflate(layoutResId, container, false)
            val model = models[position]
            adapter?.loadBanner(this@XBanner, model, view, position)
            view.setOnClickListener { listener?.onItemClick(this@XBanner, model, it, position) }
            container.addView(view)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = container.removeView(obj as View)
    }
}
