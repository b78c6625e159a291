/*
 * Stand-in for Umeng's share SDK (com.umeng.socialize, not served here): a share goes out as
 * Android's send intent to WeChat, with the title, the text and link, the cover and the platform
 * (chat or Moments).
 */
package com.umeng.socialize

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.widget.Toast
import com.umeng.socialize.bean.SHARE_MEDIA

class UMShareAPI private constructor() {
    fun doShare(activity: Activity, platform: SHARE_MEDIA, title: String, text: String, url: String, thumb: Bitmap?) {
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").setPackage(WECHAT)
            .putExtra(Intent.EXTRA_SUBJECT, title).putExtra(Intent.EXTRA_TEXT, "$text $url")
            .putExtra("platform", platform.name).putExtra("thumb", thumb)
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(activity, "未安装微信", Toast.LENGTH_SHORT).show()
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}

    companion object {
        const val WECHAT = "com.tencent.mm"
        private val instance = UMShareAPI()

        @JvmStatic
        fun get(context: Context): UMShareAPI = instance
    }
}
