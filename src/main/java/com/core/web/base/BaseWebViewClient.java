package com.core.web.base;

import android.webkit.WebViewClient;

/** The WebViewClient the app's web pages extend; it keeps the platform's handling. */
public class BaseWebViewClient extends WebViewClient {
}
