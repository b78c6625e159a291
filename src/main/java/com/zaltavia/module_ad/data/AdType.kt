package com.zaltavia.module_ad.data

import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.qq.e.ads.nativ.NativeExpressADView

/**
 * A feed ad placed in a list: which SDK gave it ([type]: "1" CSJ [csj], "2" GDT [gdt]) and the list
 * position it goes to; the SDKs' ad objects are not part of the JSON.
 */
open class AdType(
    var type: String = "", var position: Int = 0,
    @Transient var csj: TTNativeExpressAd? = null, @Transient var gdt: NativeExpressADView? = null
)
