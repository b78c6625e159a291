package com.zaltavia.frame.common.router

import android.app.Activity
import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import java.io.Serializable

/** Opens pages: the app's own Activities by class, other modules' by ARouter path. */
object ActivityRouter {
    /** Starts [cls], handing [extra] on under "obj". */
    @JvmStatic
    @JvmOverloads
    fun startActivity(activity: Activity?, cls: Class<*>, extra: Serializable? = null) {
        val intent = Intent(activity, cls)
        if (extra != null) intent.putExtra("obj", extra)
        activity?.startActivity(intent)
    }

    /** Opens the page at ARouter [path], with [type] under "type" when given. */
    @JvmStatic
    @JvmOverloads
    fun navigate(path: String, type: Int? = null) {
        val postcard = ARouter.getInstance().build(path)
        if (type != null) postcard.withInt("type", type)
        postcard.navigation()
    }
}
