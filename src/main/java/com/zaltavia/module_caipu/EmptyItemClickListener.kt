/*
 * A shared item click listener whose handler is empty, for lists whose rows need no click action.
 */
package com.zaltavia.module_caipu

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

object EmptyItemClickListener : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

    }
}
