/*
 * Binds recipe steps to rows, labelling each with its place among the shown rows and with the
 * total from the full list. A shortened list therefore still shows the real step count.
 */
package com.zaltavia.module_caipu

import com.zaltavia.frame.common.adapter.BaseQuickDataBindingAdapter
import com.zaltavia.module_caipu.data.ReceiveStepDTO
import com.zaltavia.module_caipu.databinding.ItemClassfyStepBinding

class StepAdapter(
        private val list: MutableList<ReceiveStepDTO>,
        layoutId: Int,
        data: MutableList<ReceiveStepDTO>
) : BaseQuickDataBindingAdapter<ReceiveStepDTO, ItemClassfyStepBinding>(layoutId, data) {
    override fun onBindItem(binding: ItemClassfyStepBinding, item: ReceiveStepDTO) {
        item.apply {
            // getItemPosition gives the item's index in the shown data, so the second shown row of
            // five steps reads "2" and "/5". These labels are written into the step object itself.
            step = "${getItemPosition(this) + 1}"
            all = "/${list.size}"
        }
        binding.item = item
    }


}
