/*
 * Answers, through static checks, whether a view or object is one of several WebView-like or list
 * types, using class-presence flags set once in the static initializer. Each flag for an optional
 * class is tested before its instanceof check, so that class is only touched when Class.forName
 * found it. findDeclaringClass separately finds, by reflection, a class declaring a View-taking
 * method and leaves that method in viewMethod.
 */
package app.telemetry;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Method;

import strings.StringDecoder;

public class WebViewDetector {
    public static boolean detectionEnabled;
    public static boolean hasWebViewSdk;
    public static boolean hasTencentWebView;
    public static boolean hasSystemWebViewHook;
    public static boolean hasTbsHook;
    public static boolean hasWebViewDelegate;
    public static boolean hasRecyclerView;
    public static boolean hasNativeSupport;
    public static boolean hasExtraSupport;
    public static Class webViewField;
    public static Method viewMethod;

    /**
     * Walks up from the given class towards ViewGroup and returns the first class
     * declaring one of the looked-up methods taking a View; the method is kept in viewMethod.
     */
    public static Class<?> findDeclaringClass(Class<?> clazz) {
        // Stops before reaching ViewGroup, so methods declared there are never considered. Returns
        // null if no class below it matches.
        while (clazz != null && !clazz.equals(ViewGroup.class)) {
            String name = StringDecoder.decode("", "");
            try {
                viewMethod = clazz.getDeclaredMethod(name, View.class);
            } catch (NoSuchMethodException ignored) {
            }

            // The second name is tried only when the first is not declared in this class.
            if (viewMethod == null) {
                String alternateName = StringDecoder.decode("", "");
                try {
                    viewMethod = clazz.getDeclaredMethod(alternateName, View.class);
                } catch (NoSuchMethodException ignored) {
                }
            }

            if (viewMethod != null) {
                return clazz;
            }
            clazz = clazz.getSuperclass();
        }
        return null;
    }

    public static boolean isWebView(View view) {
        // A platform WebView matches at once; the optional class is checked only after that.
        return view instanceof WebView || isTencentWebView(view);
    }

    public static boolean isRecyclerView(Object obj) {
        // False whenever the RecyclerView class was not found at startup, and then the class
        // itself is not touched.
        return hasRecyclerView && obj instanceof RecyclerView;
    }

    public static boolean classExists(String className) {
        try {
            // Class.forName also runs the class's static initializer. Catching Throwable makes
            // linkage or initializer errors count as absent, not only ClassNotFoundException.
            Class.forName(className);
            return true;
        } catch (Throwable ignored) {
            return false;
        }
    }

    public static boolean isTencentWebView(View view) {
        return hasTencentWebView && view instanceof com.tencent.smtt.sdk.WebView;
    }

    public static boolean matchesTbsWebView(Object o) {
        // Passes a name string to JsonUtils2 rather than a class reference, and is gated by
        // hasSystemWebViewHook.
        return hasSystemWebViewHook && JsonUtils2.isInstanceOf(o, StringDecoder.decode("", ""));
    }

    public static boolean matchesWebViewDelegate(Object o) {
        return hasTbsHook && JsonUtils2.isInstanceOf(o, StringDecoder.decode("", ""));
    }

    // Probes optional classes once; only some of the results are kept.
    static {
        hasTencentWebView = classExists(StringDecoder.decode("", ""));
        hasSystemWebViewHook = classExists(StringDecoder.decode("", ""));
        hasTbsHook = classExists(StringDecoder.decode("", ""));
        hasWebViewDelegate = classExists(StringDecoder.decode("", ""));
        // The result is discarded, but the call still loads and initializes the class if present.
        classExists(StringDecoder.decode("", ""));
        classExists(StringDecoder.decode("", ""));
        classExists(StringDecoder.decode("", ""));
        classExists(StringDecoder.decode("", ""));
        hasRecyclerView = classExists(StringDecoder.decode("", ""));
        hasNativeSupport = classExists(StringDecoder.decode("", ""));
        hasExtraSupport = classExists(StringDecoder.decode("", ""));
        classExists(StringDecoder.decode("", ""));
        classExists(StringDecoder.decode("", ""));
        classExists(StringDecoder.decode("", ""));
        classExists(StringDecoder.decode("", ""));
    }
}
