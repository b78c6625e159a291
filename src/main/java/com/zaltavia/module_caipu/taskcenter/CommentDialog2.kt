/*
 * Builds a new comment dialog anchored to the screen bottom on every show call. Each dialog
 * inflates the comment layout and binds its list to the single adapter this object holds, so
 * comments loaded into that adapter appear in whichever dialog is open.
 */
package com.zaltavia.module_caipu.taskcenter

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaltavia.module_caipu.R
import com.zaltavia.module_caipu.adapter.CommentAdapter
import com.zaltavia.module_caipu.decoration.CommentItemDecoration
import com.zaltavia.utils.DensityUtils

/** A recipe's comments ([adapter]) in a dialog at the bottom; publishing tells the listener and closes it. */
class CommentDialog2 {
    val adapter = CommentAdapter(ArrayList())

    interface OnDialogListener {
        fun onPublish() {}
    }

    fun show(context: Context, listener: OnDialogListener) {
        val dialog = AlertDialog.Builder(context, R.style.AccountDialogStyle).create()
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_recipe_comment, null)
        view.findViewById<RecyclerView>(R.id.commentRecycle).apply {
            addItemDecoration(CommentItemDecoration(DensityUtils.dp2px(30F)))
            layoutManager = LinearLayoutManager(context)
            adapter = this@CommentDialog2.adapter
        }
        view.findViewById<ImageView>(R.id.iv_close).setOnClickListener { dialog.cancel() }
        // Publish calls the listener first and then closes the dialog. The interface's empty
        // default means a listener that ignores publishing still just closes it.
        view.findViewById<TextView>(R.id.tv_publish).setOnClickListener {
            listener.onPublish()
            dialog.cancel()
        }
        dialog.setView(view)
        dialog.window?.apply {
            // Zero decor padding plus a MATCH_PARENT width lets the content span the whole screen
            // width along the bottom edge.
            decorView.setPadding(0, 0, 0, 0)
            attributes = attributes.apply { width = ViewGroup.LayoutParams.MATCH_PARENT }
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.AnimDefault)
        }
        // Tapping outside cancels the dialog, just as the close icon does.
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()
    }
}
