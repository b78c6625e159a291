/*
 * Builds a dialog pinned to the bottom of the screen that holds one white row of two equally wide
 * text choices. Tapping a choice dismisses the dialog and then calls the matching listener method.
 * The shown dialog is returned to the caller.
 */
package com.zaltavia.view.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.zaltavia.utils.DensityUtils

/** The share choices at the bottom of the page: WeChat chat or Moments. */
object RecipeShareDialog {
    interface OnShareClickListener {
        fun onShareWechat()
        fun onShareWeCircle()
    }

    /** Shows the choices for content of [type] (1: a recipe); a choice closes the dialog and tells [listener]. */
    @JvmStatic
    fun show(activity: Activity, listener: OnShareClickListener, type: Int): Dialog {
        val dialog = Dialog(activity)
        val row = LinearLayout(activity).apply { setBackgroundColor(Color.WHITE) }
        // Each choice gets width 0 and weight 1, so the two TextViews split the row evenly
        // whatever their text length.
        fun choice(text: String, action: () -> Unit) = row.addView(TextView(activity).apply {
            this.text = text
            gravity = Gravity.CENTER
            setTextColor(Color.parseColor("#2E7D32"))
            setPadding(0, DensityUtils.dp2px(20), 0, DensityUtils.dp2px(20))
            setOnClickListener {
                // Dismissing first means the dialog is already closing when the listener's action
                // runs.
                dialog.dismiss()
                action()
            }
        }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        choice("微信好友") { listener.onShareWechat() }
        choice("朋友圈") { listener.onShareWeCircle() }
        dialog.setContentView(row)
        // The window is sized after setContentView; full width plus bottom gravity pins the row to
        // the lower edge.
        dialog.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
        }
        dialog.show()
        return dialog
    }
}
