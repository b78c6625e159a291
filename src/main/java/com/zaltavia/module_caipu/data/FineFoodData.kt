package com.zaltavia.module_caipu.data

/** A comment on a recipe: who wrote it (picture, name), when, and what. */
data class FineFoodData(val avatar: String, val userName: String, val createAt: String, val comment: String)
