/*
 * Sets up the app process before any screen opens: shared utilities, routing, Activity tracking,
 * and picture loading through the app's HTTP client.
 */
package com.zaltavia.app

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.zaltavia.frame.api.RetrofitManager
import com.zaltavia.frame.common.manager.ActivityManager
import com.zaltavia.utils.Utils
import java.io.InputStream

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        Utils.init(this)
        ARouter.init(this)
        // The tracker is registered here, before any Activity is created, so it sees every
        // Activity's creation, the first one included.
        registerActivityLifecycleCallbacks(ActivityManager.getInstance())
        // Pictures go through the app's one OkHttp client, so they follow its server setting too
        Glide.get(this).registry.replace(GlideUrl::class.java, InputStream::class.java,
            OkHttpUrlLoader.Factory(RetrofitManager.getInstance().getmRetrofit().callFactory()))
    }
}
