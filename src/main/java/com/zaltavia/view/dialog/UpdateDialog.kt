package com.zaltavia.view.dialog

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog

/** A newer version: its name, notes and download link; "update" opens the link. Type 1 must be taken. */
object UpdateDialog {
    @JvmStatic
    fun show(activity: Activity, title: String, version: String, versionNumber: Int, content: String, url: String, updateType: Int) {
        val builder = AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage("v$version\n$content\n$url")
            .setCancelable(updateType != 1)
            .setPositiveButton("立即更新") { _, _ -> activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
        if (updateType != 1) builder.setNegativeButton("以后再说", null)
        builder.show()
    }
}
