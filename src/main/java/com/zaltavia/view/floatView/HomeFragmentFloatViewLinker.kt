/*
 * Places floating image buttons at fixed spots over an Activity's content frame. Each button shows
 * only while its linker is enabled and the Activity is an instance of the class bound to the
 * button. Each linker object keeps one FloatButton per Activity, created on the first get, and
 * creating it inserts its view into the content frame. setEnable and bind both recompute
 * visibility. link removes the view and forgets the button once the linked fragment's view is
 * destroyed.
 */
package com.zaltavia.view.floatView

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.bumptech.glide.Glide
import com.zaltavia.utils.DensityUtils
import java.util.WeakHashMap

/**
 * The recipe home's float buttons, one per place (left or right edge, [row] from the top): each
 * shows over its Activity while enabled, the Activity is of the class it is bound to, and the
 * fragment it is linked to has its view.
 */
open class HomeFragmentFloatViewLinker(private val left: Boolean, private val row: Int) {
    private var enable = false
    /**
     * Weak keys let a finished Activity be collected together with its button entry.
     */
    private val buttons = WeakHashMap<Activity, FloatButton>()

    fun setEnable(enable: Boolean) {
        this.enable = enable
        buttons.values.forEach { it.update() }
    }

    /**
     * Later calls for the same Activity return the same button until link's cleanup removes it;
     * the next call then adds a fresh view.
     */
    fun get(activity: Activity): FloatButton = buttons.getOrPut(activity) { FloatButton(activity) }

    inner class FloatButton(private val activity: Activity) {
        val view = ImageView(activity).apply { setBackgroundColor(Color.parseColor("#FFB300")) }
        private var host: Class<*>? = null

        init {
            val size = DensityUtils.dp2px(56)
            val params = FrameLayout.LayoutParams(size, size, Gravity.TOP or if (left) Gravity.START else Gravity.END)
            // Row 0 sits 160dp down and each further row adds 72dp: row 2 gives 160 + 144 = 304dp.
            params.topMargin = DensityUtils.dp2px(160 + row * 72)
            activity.findViewById<FrameLayout>(android.R.id.content).addView(view, params)
            update()
        }

        fun bind(cls: Class<*>) {
            host = cls
            update()
        }

        /** Removes the button when [fragment]'s view goes. */
        fun link(fragment: Fragment) {
            // This observes the view lifecycle rather than the fragment's, so the fragment must
            // already have its view when link is called.
            fragment.viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) {
                    (view.parent as? FrameLayout)?.removeView(view)
                    buttons.remove(activity)
                }
            })
        }

        fun setBackground(url: String) {
            Glide.with(view).load(url).into(view)
        }

        fun setButtonAction(action: () -> Unit) {
            view.setOnClickListener { action() }
        }

        fun update() {
            view.visibility = if (enable && host?.isInstance(activity) == true) View.VISIBLE else View.GONE
        }
    }
}

object HomeFragmentFloatViewLinkerLeft1 : HomeFragmentFloatViewLinker(true, 0)
object HomeFragmentFloatViewLinkerLeft2 : HomeFragmentFloatViewLinker(true, 1)
object HomeFragmentFloatViewLinkerLeft3 : HomeFragmentFloatViewLinker(true, 2)
object HomeFragmentFloatViewLinkerRight1 : HomeFragmentFloatViewLinker(false, 0)
object HomeFragmentFloatViewLinkerRight2 : HomeFragmentFloatViewLinker(false, 1)
