/*
 * Shows a full-width AlertDialog at the bottom of the screen that lists comments in a
 * RecyclerView. Closing cancels the dialog. Publishing first calls the caller's listener and then
 * cancels.
 */
package com.zaltavia.module_caipu.taskcenter

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaltavia.module_caipu.R
import com.zaltavia.module_caipu.adapter.FineFoodAdapter
import com.zaltavia.module_caipu.decoration.CommentItemDecoration
import com.zaltavia.utils.DensityUtils

/**
 * Desc：精品美食评价弹窗
 */
class CommentDialog {

    /**
     * Starts empty and belongs to the CommentDialog instance, so items put into it remain across
     * repeated show calls. Each call attaches it to a newly inflated RecyclerView.
     */
    val adapter: FineFoodAdapter = FineFoodAdapter(ArrayList())

    /**
     * onPublish has an empty default body, so an anonymous implementation may leave it out.
     */
    interface OnPublishListener{
        fun onPublish() {}
    }

    /**
     * Each call inflates a new view and creates a new dialog, so calling it twice shows two
     * dialogs.
     */
    fun show(context: Context,listener:OnPublishListener){
        val dialog: AlertDialog = AlertDialog.Builder(context, R.style.AccountDialogStyle).create()
        val inflate: View = LayoutInflater.from(context).inflate(R.layout.dialog_recipe_comment, null)
        val recyclerView = inflate.findViewById<RecyclerView>(R.id.commentRecycle)
        val close_iv = inflate.findViewById<ImageView>(R.id.iv_close)
        val publish_tv = inflate.findViewById<TextView>(R.id.tv_publish)

        // The 30 is in dp and is converted to pixels for the current screen density before
        // CommentItemDecoration receives it.
        recyclerView.addItemDecoration(CommentItemDecoration(DensityUtils.dp2px(30F)))
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        close_iv.setOnClickListener {
            dialog.cancel()
        }
        publish_tv.setOnClickListener {
            // The listener runs before cancel, while the dialog is still on screen.
            listener.onPublish()
            dialog.cancel()
        }
        dialog.setView(inflate)
        var window: Window? = dialog.window
        if (window != null) {
            // Clearing the decor padding and setting width to MATCH_PARENT lets the dialog span
            // the whole screen width instead of keeping the default window margins.
            window.decorView.setPadding(0, 0, 0, 0)
            val layoutParams: WindowManager.LayoutParams = window.attributes
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // The edited attributes are assigned back so the window applies the new width and
            // height.
            window.attributes = layoutParams
            window.setGravity(Gravity.BOTTOM) //可设置dialog的位置
            window.setWindowAnimations(R.style.AnimDefault) //添加动画
        }

        // Both a tap outside and the back key dismiss the dialog.
        dialog.setCanceledOnTouchOutside(true) // 外部点击取消
        dialog.setCancelable(true)
        dialog.show()
    }

}
