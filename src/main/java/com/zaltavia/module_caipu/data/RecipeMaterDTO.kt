/*
 * Pairs a food name string with a separate foodNumUnit string, both non-null.
 */
package com.zaltavia.module_caipu.data

data class RecipeMaterDTO(
    val foodName: String,
    val foodNumUnit: String
)
