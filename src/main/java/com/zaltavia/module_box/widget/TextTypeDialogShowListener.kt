package com.zaltavia.module_box.widget

import android.view.View
import android.widget.TextView
import com.zaltavia.module_box.R
import per.goweii.anylayer.DialogLayer

/** A tap on one of the dialog's three types: shows it on [textView], hands its code on, closes the dialog. */
class TextTypeDialogShowListener(private val listener: TextTypeDialog.OnClick?, private val textView: TextView) : DialogLayer.OnClickListener {
    override fun onClick(layer: DialogLayer, view: View) {
        val type = when (view.id) {
            R.id.item_1 -> "2s"
            R.id.item_2 -> "2t"
            else -> "2p"
        }
        textView.text = (view as TextView).text
        listener?.onclick(type)
        layer.dismiss()
    }
}
