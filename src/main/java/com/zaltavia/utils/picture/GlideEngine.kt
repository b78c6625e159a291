/*
 * One shared object that loads pictures by URL into image views with Glide, either as a normal
 * request or decoded as a bitmap.
 */
package com.zaltavia.utils.picture

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide

/** Loads pictures by URL into image views through Glide. */
class GlideEngine private constructor() {
    /**
     * Glide.with(context) ties the request to that context's lifecycle.
     */
    fun loadImage(context: Context, url: String?, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }

    fun loadBitmap(context: Context, url: String?, imageView: ImageView) {
        Glide.with(context).asBitmap().load(url).into(imageView)
    }

    companion object {
        /**
         * lazy builds the single instance on the first createGlideEngine call and returns it after
         * that.
         */
        private val instance by lazy { GlideEngine() }

        @JvmStatic
        fun createGlideEngine(): GlideEngine = instance
    }
}
