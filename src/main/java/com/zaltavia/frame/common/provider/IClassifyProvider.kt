package com.zaltavia.frame.common.provider

/** The recipe module's classify route. */
interface IClassifyProvider : FragmentProvider
