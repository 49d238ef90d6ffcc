// Stand-in for the ByteDance AppLog SDK type of this name (com.bytedance.applog, not served): only the members the
// telemetry code calls.
package com.bytedance.applog.alink.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

public final class LinkUtils {

    private LinkUtils() {
    }

    /** The query parameters of a link on the clipboard, or null when the clipboard holds no link. */
    public static JSONObject getParamFromClipboard(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboard == null ? null : clipboard.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
            return null;
        }
        Uri uri = Uri.parse(clip.getItemAt(0).getText().toString());
        if (uri.isOpaque() || uri.getQuery() == null) {
            return null;
        }
        JSONObject params = new JSONObject();
        try {
            for (String name : uri.getQueryParameterNames()) {
                params.put(name, uri.getQueryParameter(name));
            }
        } catch (JSONException e) {
            return null;
        }
        return params;
    }
}
