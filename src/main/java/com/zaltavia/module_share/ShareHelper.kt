package com.zaltavia.module_share

import android.app.Activity
import android.graphics.Bitmap
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA

/** Shares a page to a platform (WeChat chat or Moments) through Umeng's share: title, text, link and cover. */
object ShareHelper {
    @JvmStatic
    fun share(activity: Activity, title: String, content: String, url: String, cover: Bitmap?, platform: SHARE_MEDIA) {
        UMShareAPI.get(activity).doShare(activity, platform, title, content, url, cover)
    }
}
