/*
 * Shows article HTML passed in the intent extra "obj" inside a com.tencent.smtt WebView under a
 * transparent status bar. prepareTransaction configures the view, installs a client that resizes
 * images once loading finishes, and loads the content; showFragment does nothing.
 */
package com.zaltavia.module_sleep.activity

import android.os.Build
import android.text.Html

import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.zaltavia.frame.common.mvvm.BaseActivity
import com.zaltavia.module_sleep.R
import kotlinx.android.synthetic.main.activity_article_detail.*

class SleepArticleDetailActivity : BaseActivity() {

    override fun isStatusBarTransparent(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_article_detail
    }

    override fun prepareTransaction() {
        val obj = intent.getStringExtra("obj")
        // A missing or empty extra becomes an empty string, so an empty page loads instead of
        // failing on null.
        val data = if (obj.isNullOrEmpty()) "" else obj

        val settings: WebSettings = webView.settings
        settings.javaScriptEnabled = true
        settings.useWideViewPort = true

        settings.loadWithOverviewMode = true
        // Text zoom is a percentage, so 300 draws text at three times normal size.
        settings.setTextZoom(300)
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(webView: WebView?, url: String?): Boolean {
                // Returning true claims every navigation, so tapped links open nothing in this
                // view.
                return true
            }

            override fun onPageFinished(webView: WebView?, url: String?) {
                super.onPageFinished(webView, url)
                this@SleepArticleDetailActivity.fitImagesToWidth()
            }
        }

        // FROM_HTML_MODE_COMPACT needs API 24 (N), so older devices use the one-argument overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            webView.loadDataWithBaseURL(null, Html.fromHtml(data, Html.FROM_HTML_MODE_COMPACT).toString(), "text/html", "UTF-8", null)
        } else {
            webView.loadDataWithBaseURL(null, Html.fromHtml(data).toString(), "text/html", "UTF-8", null)
        }
    }

    override fun showFragment() {

    }

    /**
     * 页面加载完成后让图片宽度适应屏幕
     */
    private fun fitImagesToWidth() {
        // The script caps each img at its container's width and sets height to auto, keeping the
        // aspect ratio.
        webView.loadUrl("javascript:(function(){var objs = document.getElementsByTagName('img');for(var i = 0; i< objs.length; i++){var img = objs[i];img.style.maxWidth = '100%';img.style.height = 'auto';}})()")
    }

}
