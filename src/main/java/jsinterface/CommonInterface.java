package jsinterface;

import android.app.Activity;
import android.webkit.JavascriptInterface;

/**
 * The bridge a web page's script calls through the WebView: it acts on the activity that shows the page.
 */
public class CommonInterface {

    private final Activity activity;

    public CommonInterface(Activity activity) {
        this.activity = activity;
    }

    /** Closes the page. */
    @JavascriptInterface
    public void close() {
        activity.runOnUiThread(activity::finish);
    }
}
