package com.zaltavia.utils

object AppInfoUtils {
    /** The app's version code (from its manifest). */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun getVersionCode(): Int = Utils.getAppContext().let {
        it.packageManager.getPackageInfo(it.packageName, 0).versionCode
    }
}
