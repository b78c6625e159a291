/*
 * Binds category menu entries to the item_classfy_menu layout and marks the selected entry through
 * its title's typeface.
 */
package com.zaltavia.module_caipu.adapter

import android.graphics.Typeface
import com.zaltavia.frame.common.adapter.BaseQuickDataBindingAdapter
import com.zaltavia.module_caipu.R
import com.zaltavia.module_caipu.data.ClassfyData
import com.zaltavia.module_caipu.databinding.ItemClassfyMenuBinding

class ClassfyMenuAdapter(data: MutableList<ClassfyData.BusData>) : BaseQuickDataBindingAdapter<ClassfyData.BusData, ItemClassfyMenuBinding>(R.layout.item_classfy_menu, data) {
    override fun onBindItem(binding: ItemClassfyMenuBinding, item: ClassfyData.BusData) {
        binding.item = item
        binding.itemTitle.run {
            // Both branches are set on every bind because recycled views keep their last style: a
            // selected item turns bold and every other item reverts to normal.
            typeface = Typeface.defaultFromStyle(if (item.select) Typeface.BOLD else Typeface.NORMAL)
        }
    }
}
