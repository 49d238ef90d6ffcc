// Stand-in for the Tencent X5 WebView (com.tencent.smtt.sdk, not served): a view that keeps the url it loads.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.widget.FrameLayout;

public class WebView extends FrameLayout {

    private String url;

    public WebView(Context context) {
        super(context);
    }

    public void loadUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
