package com.zaltavia.frame.common.provider

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter

/** The recipe module's home route: its page, the recipe grid's adapter and spacing, and a content's comments. */
interface IHomeProvider : FragmentProvider {
    fun getAdapter(): BaseQuickAdapter<*, *>
    fun getItemDecoration(): RecyclerView.ItemDecoration
    fun loadComments(context: Context, contentId: String, threadId: String)
    fun cancelRequest()
}
