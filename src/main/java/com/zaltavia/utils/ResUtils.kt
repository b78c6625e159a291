package com.zaltavia.utils

object ResUtils {
    /** The text of the asset [fileName]. */
    @JvmStatic
    fun getAssets(fileName: String): String =
        Utils.getAppContext().assets.open(fileName).bufferedReader().use { it.readText() }
}
