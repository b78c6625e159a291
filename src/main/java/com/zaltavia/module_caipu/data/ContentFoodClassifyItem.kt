package com.zaltavia.module_caipu.data

/** One group of a recipe's ingredients (主料, 调料, ...) and its rows. */
data class ContentFoodClassifyItem(
    val classifyName: String = "",
    val recipeMaterDTOs: MutableList<RecipeMaterDTO> = ArrayList()
)
