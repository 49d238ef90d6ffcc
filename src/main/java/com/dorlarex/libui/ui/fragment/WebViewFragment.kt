package com.dorlarex.libui.ui.fragment

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.core.web.base.BaseWebViewClient
import com.dorlarex.libui.R
import com.dorlarex.libui.databinding.FragmentWebviewLibBinding

class WebViewFragment : AppBaseFragment<FragmentWebviewLibBinding>() {

    companion object {

        private val TAG = h4.a_2.a("", "")

        @JvmField
        val WEB_URL = h4.a_2.a("", "")

        @JvmField
        val IS_FULL_SCREEN = h4.a_2.a("", "")

        @JvmField
        val ADD_MARGIN_BOTTOM = h4.a_2.a("", "")
    }

    private var hasError = false
    private fun load() {
        arguments?.let { args ->
            binding?.let { binding ->
                val isFullScreen = args.getBoolean(IS_FULL_SCREEN, false)
                binding.myTitle.visibility = if (isFullScreen) View.GONE else View.VISIBLE

                val addMarginBottom = args.getBoolean(ADD_MARGIN_BOTTOM, true)
                val params = binding.webView.layoutParams as ConstraintLayout.LayoutParams
                params.bottomMargin = if (addMarginBottom) params.bottomMargin else 0
                binding.webView.layoutParams = params

                binding.myTitle.visibility = if (isFullScreen) View.GONE else View.VISIBLE
                args.getString(WEB_URL)?.let { url -> this@WebViewFragment.binding?.webView?.loadUrl(url) }
            }
        }
    }

    /**
     * Initialize WebView settings and event handling
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun init() {
        binding?.webView?.let { webView ->
            webView.settings.apply {
                javaScriptEnabled = true  // Enable JavaScript
                domStorageEnabled = true  // Enable DOM storage
                loadWithOverviewMode = true  // Load web page in overview mode
                useWideViewPort = true // Use wide viewport
                setSupportZoom(true) // Allow zoom
                builtInZoomControls = true  // Enable built-in zoom controls
                displayZoomControls = false  // Hide zoom controls
                cacheMode = WebSettings.LOAD_NO_CACHE  // Disable cache, force loading from network
                mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW  // Allow mixed content (HTTP/HTTPS)
            }

            // Set custom WebViewClient to handle page load events
            webView.webViewClient = object : BaseWebViewClient() {
                // Handle error events
                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?,
                ) {
                    super.onReceivedError(view, request, error)
                    // Log error information
                    Log.d(
                        h4.a_2.a("", ""),
                        "${h4.a_2.a("", "")}${error?.description}${h4.a_2.a("", "")}${error?.errorCode}"
                    )
                    // Update error flag based on error code; only the main frame's error is the page's
                    if (request?.isForMainFrame == true) {
                        hasError = !(error != null && error.errorCode == WebViewClient.ERROR_UNKNOWN)
                    }
                }

                // Handle page start loading
                override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                }

                // Intercept URL loading events and load in WebView
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    view.loadUrl(url)
                    return true  // Tell WebView the URL loading is handled
                }
            }

            // Set custom WebChromeClient to monitor loading progress
            webView.webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    val binding = binding ?: return
                    val loadingFinished = newProgress == 100

                    binding.progressBar.apply {
                        progress = newProgress
                    }

                    // Update view visibility based on load progress
                    binding.webView.visibility =
                        if (loadingFinished && !hasError) View.VISIBLE else View.GONE
                    binding.progressBar.visibility =
                        if (!loadingFinished) View.VISIBLE else View.GONE
                    binding.noInternetLayout.visibility =
                        if (loadingFinished && hasError) View.VISIBLE else View.GONE

                    binding.tvReload.setOnClickListener {
                        // Reset error flag and reload the URL
                        hasError = false; load()
                    }

                    if (loadingFinished && hasError && arguments?.getBoolean(
                            h4.a_2.a("", ""),
                            false
                        ) == true
                    ) {
                        binding.title.setBackgroundColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.my_title_color_variant
                            )
                        );binding.title.visibility = View.INVISIBLE
                    }
                }
            }
        }

        // Initially call load method to start loading
        load()
    }

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentWebviewLibBinding =
        FragmentWebviewLibBinding.inflate(inflater)
}
