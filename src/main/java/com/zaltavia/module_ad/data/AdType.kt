package com.zaltavia.module_ad.data

import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.qq.e.ads.nativ.NativeExpressADView

/** A feed ad placed in a list: which SDK gave it ([type]: "1" CSJ [csj], "2" GDT [gdt]) and the list position it goes to. */
open class AdType(
    var type: String = "", var position: Int = 0,
    var csj: TTNativeExpressAd? = null, var gdt: NativeExpressADView? = null
)
