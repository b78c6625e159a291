package com.zaltavia.utils

import android.annotation.SuppressLint
import android.provider.Settings

object DeviceIdUtils {
    /** The device's Android id ("" when it has none). */
    @JvmStatic
    @SuppressLint("HardwareIds")
    fun getDeviceId(): String =
        Settings.Secure.getString(Utils.getAppContext().contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}
