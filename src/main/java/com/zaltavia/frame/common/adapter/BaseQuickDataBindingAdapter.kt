package com.zaltavia.frame.common.adapter

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.util.WeakHashMap

/** A list adapter whose item layout is a binding layout: [onBindItem] sets each item on its binding [B]. */
abstract class BaseQuickDataBindingAdapter<T, B : ViewDataBinding>(layoutResId: Int, data: MutableList<T>?) :
    BaseQuickAdapter<T, BaseViewHolder>(layoutResId, data) {
    private val bindings = WeakHashMap<android.view.View, B>()

    abstract fun onBindItem(binding: B, item: T)

    override fun convert(holder: BaseViewHolder, item: T) {
        val binding = bindings.getOrPut(holder.itemView) { DataBindingUtil.bind<B>(holder.itemView)!! }
        onBindItem(binding, item)
        binding.executePendingBindings()
    }
}
