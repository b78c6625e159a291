/*
 * Builds a dialog from box_dialog_text_type through the AnyLayer chain and registers one
 * TextTypeDialogShowListener on item_1, item_2 and item_3. That listener holds the caller's
 * OnClick and the anchor TextView.
 */
package com.zaltavia.module_box.widget

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.TextView
import com.zaltavia.module_box.R
import per.goweii.anylayer.DialogLayer
import per.goweii.anylayer.d_2

object TextTypeDialog {

    fun show(context: Context, textView: TextView, listener: OnClick?) {
        d_2.b(context)
                .a(R.layout.box_dialog_text_type)
                .c(true)
                .b(0.05F)
                .c(Gravity.BOTTOM)
                .e(Color.parseColor("#00000000"))
                .a(DialogLayer.a_2.BOTTOM)
                .a(TextTypeDialogShowListener(listener, textView), R.id.item_1, R.id.item_2, R.id.item_3)
                .S_()
    }

    /**
     * The listener passed to show may be null; show only forwards it to
     * TextTypeDialogShowListener.
     */
    interface OnClick {
        fun onclick(type: String)
    }
}
