/*
 * Binds each recipe material in the data list to a row by handing it to the row binding's item
 * variable. The caller supplies the row layout id.
 */
package com.zaltavia.module_caipu

import com.zaltavia.frame.common.adapter.BaseQuickDataBindingAdapter
import com.zaltavia.module_caipu.data.ContentFoodClassifyItem
import com.zaltavia.module_caipu.data.RecipeMaterDTO
import com.zaltavia.module_caipu.databinding.ItemClassfyStoneBinding

class IngredientAdapter(list: MutableList<ContentFoodClassifyItem>?, layoutId: Int, data: MutableList<RecipeMaterDTO>) :
        BaseQuickDataBindingAdapter<RecipeMaterDTO, ItemClassfyStoneBinding>(layoutId, data) {
    override fun onBindItem(binding: ItemClassfyStoneBinding, item: RecipeMaterDTO) {
        binding.item = item

    }

}
