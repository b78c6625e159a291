package com.zaltavia.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView whose zoom view (a header: its first child, the picture) stretches while the list,
 * at its top, is pulled further down, and springs back when let go.
 */
class ZoomRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {
    private var zoomView: View? = null
    private var startY = -1f

    fun setZoomView(view: View, manager: LayoutManager) {
        zoomView = (view as? ViewGroup)?.getChildAt(0) ?: view
        layoutManager = manager
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        val view = zoomView ?: return super.onTouchEvent(e)
        when (e.actionMasked) {
            MotionEvent.ACTION_MOVE -> if (!canScrollVertically(-1)) {
                if (startY < 0) startY = e.y
                val pull = e.y - startY
                if (pull > 0) {
                    view.pivotY = 0f
                    view.scaleX = 1 + pull / height
                    view.scaleY = view.scaleX
                    return true
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                startY = -1f
                view.animate().scaleX(1f).scaleY(1f).start()
            }
        }
        return super.onTouchEvent(e)
    }
}
