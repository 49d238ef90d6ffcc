// Stand-in for the ad SDK's web card page listener.
package com.kwad.sdk.core.webview.page.listener;

public interface WebCardPageListener {
    void onPageClose();
}
