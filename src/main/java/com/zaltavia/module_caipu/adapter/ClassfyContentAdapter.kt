/*
 * Binds each ClassfyData.BusData to the item_view_content data-binding layout for a category
 * page's content list, and manages the list's spacing. Attaching to a RecyclerView adds a
 * ClassfyItemDecoration sized 9.5 dp converted to pixels, and detaching removes the decoration at
 * index 0.
 */
package com.zaltavia.module_caipu.adapter

import androidx.recyclerview.widget.RecyclerView
import com.zaltavia.frame.common.adapter.BaseQuickDataBindingAdapter
import com.zaltavia.module_caipu.data.ClassfyData
import com.zaltavia.module_caipu.databinding.ItemViewContentBinding
import com.zaltavia.module_caipu.decoration.ClassfyItemDecoration
import com.zaltavia.utils.DensityUtils

/**
 * 分类的页面列表的内容适配器
 */
class ClassfyContentAdapter(private val selected: ClassfyData.BusData, layoutResId: Int, data: MutableList<ClassfyData.BusData>?) : BaseQuickDataBindingAdapter<ClassfyData.BusData, ItemViewContentBinding>(layoutResId, data) {
    override fun onBindItem(binding: ItemViewContentBinding, item: ClassfyData.BusData) {
        binding.item = item
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.addItemDecoration(ClassfyItemDecoration(DensityUtils.dp2px(9.5f)))
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Removes by position rather than by reference, so it relies on the decoration added in
        // onAttachedToRecyclerView sitting at index 0.
        recyclerView.removeItemDecorationAt(0)
    }
}
