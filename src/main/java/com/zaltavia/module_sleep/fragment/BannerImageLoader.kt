/*
 * Loads the image for each XBanner page with Glide into the page's item_img view, taking the URL
 * from the page's model item.
 */
package com.zaltavia.module_sleep.fragment

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.stx.xhb.androidx.XBanner
import com.zaltavia.module_sleep.R
import com.zaltavia.module_sleep.data.SleepPicData

object BannerImageLoader : XBanner.XBannerAdapter {
    override fun loadBanner(banner: XBanner?, model: Any, view: View, position: Int) {

        // The model must be a SleepPicData.Items, or the cast throws ClassCastException.
        view.findViewById<ImageView>(R.id.item_img).let { img ->
            Glide.with(img)
                .asGif()                            //设置只加载gif,不是gif图片就加载不出来
                .load((model as SleepPicData.Items).resource_url)
                .into(img)
        }
    }

}
