package com.zaltavia.frame.common.manager

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

/** Keeps the app's open Activities (registered with the Application): the stack and the one in front. */
class ActivityManager private constructor() : Application.ActivityLifecycleCallbacks {
    private val stack = ArrayList<WeakReference<Activity>>()
    private var resumed: WeakReference<Activity>? = null

    /** The last Activity opened that is still open. */
    fun getTopActivity(): Activity? = stack.lastOrNull()?.get()

    /** The Activity in front (resumed), else the top one. */
    fun currentActivity(): Activity? = resumed?.get() ?: getTopActivity()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        stack.add(WeakReference(activity))
    }

    override fun onActivityDestroyed(activity: Activity) {
        stack.removeAll { it.get() == null || it.get() === activity }
        if (resumed?.get() === activity) resumed = null
    }

    override fun onActivityResumed(activity: Activity) {
        resumed = WeakReference(activity)
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    companion object {
        private val instance = ActivityManager()

        @JvmStatic
        fun getInstance(): ActivityManager = instance
    }
}
