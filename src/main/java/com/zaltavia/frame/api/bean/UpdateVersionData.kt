package com.zaltavia.frame.api.bean

/** The newest version of the app: its number, name, notes, download path and update type. */
data class UpdateVersionData(val busData: BusData) {
    data class BusData(val version_number: Int, val version: String, val content: String, val apk_url: String, val update_type: Int)
}
