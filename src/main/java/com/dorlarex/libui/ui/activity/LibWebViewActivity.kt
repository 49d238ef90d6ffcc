/*
 * Opens a web page in its own activity. The static start call rejects an empty URL with a toast;
 * otherwise it puts the URL, title and full-screen flag into Intent extras and launches the
 * activity. init reads those extras back, sets up the title bar and back button, and registers a
 * CommonInterface as a JavaScript bridge. It then turns on JavaScript, DOM storage and file and
 * content access with caching off, and loads the URL.
 */
package com.dorlarex.libui.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.dorlarex.libui.R
import com.dorlarex.libui.databinding.ActivityWebviewLibBinding
import com.gyf.immersionbar.ImmersionBar
import jsinterface.CommonInterface

class LibWebViewActivity : BaseActivity<ActivityWebviewLibBinding>() {

    companion object {
        private val TAG = h4.a_2.a("", "")
        private val URL_EXTRA = h4.a_2.a("", "")
        private val TITLE_EXTRA = h4.a_2.a("", "")

        @JvmField
        val IS_FULL_SCREEN = h4.a_2.a("", "")

        @JvmStatic
        fun start(context: Context, url: String, title: String) {
            // In Kotlin a three-argument call picks this overload over the defaulted one, so both
            // overloads end with the same non-full-screen launch.
            start(context, url, title, false)
        }

        @JvmStatic
        fun start(context: Context, url: String, title: String, isFullScreen: Boolean = false) {
            // isEmpty is true for a zero-length string, so "" shows the toast and nothing is
            // launched.
            if (TextUtils.isEmpty(url)) {
                Toast.makeText(context, h4.a_2.a("", ""), Toast.LENGTH_SHORT).show()
                return
            }

            val intent = Intent(context, LibWebViewActivity::class.java).apply {
                putExtra(h4.a_2.a("", ""), url)
                putExtra(h4.a_2.a("", ""), title)
                putExtra(h4.a_2.a("", ""), isFullScreen)
            }
            context.startActivity(intent)
        }
    }

    private lateinit var commonInterface: CommonInterface

    @SuppressLint("SetJavaScriptEnabled")
    override fun init() {
        // 设置状态栏
        ImmersionBar.with(this)
            .init()

        // If the URL extra is absent, init stops here: the status bar is already set up, but the
        // WebView is never configured or loaded.
        val url = intent.getStringExtra(URL_EXTRA) ?: return
        val title = intent.getStringExtra(TITLE_EXTRA)
        val isFullScreen = intent.getBooleanExtra(IS_FULL_SCREEN, false)
        // GONE also frees the title bar's layout space, not just its drawing.
        binding.myTitle.visibility = if (isFullScreen) View.GONE else View.VISIBLE

        // The non-null assertion throws if the inflated layout has no view with this id.
        val webView = findViewById<WebView>(R.id.webView)!!
        findViewById<TextView>(R.id.title)?.text = title
        findViewById<ImageView>(R.id.back_img)?.setOnClickListener { finish() }

        // 设置 WebView
        commonInterface = CommonInterface(this)
        // The bridge has to be added before loadUrl, because WebView injects added interfaces only
        // into pages loaded afterwards.
        webView.addJavascriptInterface(commonInterface, h4.a_2.a("", ""))
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            allowContentAccess = true
            allowFileAccess = true
            // LOAD_NO_CACHE fetches every resource from the network, ignoring any cached copy.
            cacheMode = WebSettings.LOAD_NO_CACHE
        }

        webView.loadUrl(url)
    }

    override fun getVB(): ActivityWebviewLibBinding {
        return ActivityWebviewLibBinding.inflate(layoutInflater)
    }
}
