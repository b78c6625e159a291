package com.zaltavia.module_ad.data

/** A feed ad placed in a list: which SDK gave it ([type]) and the list position it goes to. */
open class AdType(var type: String = "", var position: Int = 0)
