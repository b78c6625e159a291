package com.zaltavia.utils.file

import com.zaltavia.utils.Utils

object AssetUtils {
    /** The text of the asset [fileName] (UTF-8). */
    @JvmStatic
    fun getJson(fileName: String): String =
        Utils.getAppContext().assets.open(fileName).bufferedReader().use { it.readText() }
}
