package com.ss.android.socialbase.appdownloader.intent;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.ss.android.socialbase.appdownloader.util.CipherUtils;
import com.ss.android.socialbase.downloader.setting.DownloadConfig;

import StringKeys.StringDecoder;

import outline.StringBuilders;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class UrlQueryIntent extends IntentBuilder {
    public static String buildQuery(Map<String, String> params) {
        if (params == null) {
            return "";
        }
        StringBuffer buffer = new StringBuffer();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String key = entry.getKey();
            buffer.append(key);
            buffer.append(StringDecoder.decode("", ""));
            buffer.append(URLEncoder.encode(entry.getValue()));
            buffer.append(StringDecoder.decode("", ""));
        }
        String query = buffer.toString();
        // Drop the trailing separator
        if (query.endsWith(StringDecoder.decode("", ""))) {
            return query.substring(0, query.length() - 1);
        }
        return query;
    }

    public UrlQueryIntent(Context context, DownloadConfig downloadConfig, String path) {
        super(context, downloadConfig, path);
    }

    @Override
    public Intent createIntent() {
        String key = config.optString(StringDecoder.decode("", ""));
        String first = CipherUtils.decrypt(config.optString(StringDecoder.decode("", "")), key);
        if (!TextUtils.isEmpty(first) && first.split(StringDecoder.decode("", "")).length == 2) {
            String second = CipherUtils.decrypt(config.optString(StringDecoder.decode("", "")), key);
            if (!TextUtils.isEmpty(second) && second.split(StringDecoder.decode("", "")).length == 2) {
                String[] firstPair = first.split(StringDecoder.decode("", ""));
                String[] secondPair = second.split(StringDecoder.decode("", ""));
                String queryKey = CipherUtils.decrypt(config.optString(StringDecoder.decode("", "")), key);
                String baseUri = CipherUtils.decrypt(config.optString(StringDecoder.decode("", "")), key);
                String action = CipherUtils.decrypt(config.optString(StringDecoder.decode("", "")), key);
                HashMap<String, String> params = new HashMap<>();
                params.put(firstPair[0], firstPair[1]);
                params.put(secondPair[0], secondPair[1]);
                params.put(queryKey, this.path);
                Intent intent = new Intent();
                intent.setAction(action);
                intent.setData(Uri.parse(StringBuilders.of(baseUri).append(buildQuery(params)).toString()));
                intent.addFlags(268468224);
                return intent;
            }
        }
        return null;
    }
}
