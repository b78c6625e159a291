package com.zaltavia.frame.api.http

import android.content.Context
import com.zaltavia.utils.Utils

/** The signed-in user of the app, kept in the "token" preferences. */
object TokenManager {
    private fun prefs() = Utils.getAppContext().getSharedPreferences("token", Context.MODE_PRIVATE)

    /** The user's id, 0 before anyone signed in. */
    @JvmStatic
    fun getUseID(): Long = prefs().getLong("user_id", 0L)
}
