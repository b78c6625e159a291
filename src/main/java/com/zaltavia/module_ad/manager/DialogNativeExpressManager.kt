/*
 * Stand-in for the express (template) ad shown in a dialog, over the CSJ/GDT ad SDKs (not served
 * here): shows a plain ad card in the container and reports it rendered.
 */
package com.zaltavia.module_ad.manager

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

class DialogNativeExpressManager(private val context: Context) {
    interface ExpressRenderListener {
        fun onExpressRender(type: Int)
        fun onExpressRenderFail(code: Int, msg: String)
    }

    interface ExpressCloseListener {
        fun onExpressClose(type: Int)
    }

    private var renderListener: ExpressRenderListener? = null
    private var closeListener: ExpressCloseListener? = null

    fun setExpressRenderListener(listener: ExpressRenderListener) { renderListener = listener }
    fun setExpressCloseListener(listener: ExpressCloseListener) { closeListener = listener }

    /** Shows the ad card in [container] and its frame [layout]; a tap on the card closes it. */
    fun loadAd(layout: FrameLayout, container: FrameLayout) {
        container.removeAllViews()
        container.addView(TextView(context).apply {
            text = "广告"
            setOnClickListener { layout.visibility = View.GONE; closeListener?.onExpressClose(TYPE) }
        })
        layout.visibility = View.VISIBLE
        Handler(Looper.getMainLooper()).post { renderListener?.onExpressRender(TYPE) }
    }

    companion object {
        const val TYPE = 1
    }
}
