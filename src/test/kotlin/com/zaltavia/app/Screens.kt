package com.zaltavia.app

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zaltavia.frame.api.RetrofitManager
import okhttp3.OkHttpClient
import org.robolectric.shadows.ShadowLooper
import stubs.server.StubServer
import java.io.File
import java.io.FileOutputStream

/**
 * The stub server of this Robolectric sandbox (each sandbox loads its own); reading it points
 * RetrofitManager's setting at it, so requests and [settle] meet the same server.
 */
object Server {
    private val instance: StubServer by lazy { StubServer().start() }
    val server: StubServer
        get() = instance.also { System.setProperty("zaltavia.server", it.hostPort) }
}

/** Glide's and Rx's worker threads at work (a picture being fetched, decoded or handed on). */
private fun workersBusy() = Thread.getAllStackTraces().keys.any {
    (it.name.startsWith("glide-") || it.name.startsWith("RxCachedThreadScheduler")) && it.state == Thread.State.RUNNABLE
}

/** Lets the main looper run what is posted until no request or picture has been under way for a while. */
fun settle() {
    var quiet = 0
    for (round in 0 until 400) {
        Thread.sleep(25)
        ShadowLooper.idleMainLooper()
        val calls = (RetrofitManager.getInstance().getmRetrofit().callFactory() as OkHttpClient).dispatcher().runningCallsCount()
        quiet = if (calls == 0 && Server.server.active.get() == 0 && !workersBusy()) quiet + 1 else 0
        if (quiet >= 8) return
    }
}

/** The texts a person sees in [root], in layout order. */
fun visibleTexts(root: View): List<String> {
    val out = ArrayList<String>()
    fun walk(v: View) {
        if (v.visibility != View.VISIBLE) return
        if (v is TextView && v.text.isNotBlank()) out += v.text.toString()
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    walk(root)
    return out
}

/** Draws [activity]'s window to target/screenshots/[name].png. */
fun screenshot(activity: Activity, name: String): File {
    val root = activity.window.decorView
    val bmp = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
    root.draw(Canvas(bmp))
    val out = File("target/screenshots/$name.png").apply { parentFile.mkdirs() }
    FileOutputStream(out).use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
    return out
}
