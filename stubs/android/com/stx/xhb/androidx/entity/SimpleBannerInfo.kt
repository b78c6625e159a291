/* Stand-in for XBanner's SimpleBannerInfo (library not served): a banner item that names its picture. */
package com.stx.xhb.androidx.entity

abstract class SimpleBannerInfo {
    abstract fun getXBannerUrl(): Any?
}
