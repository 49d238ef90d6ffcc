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
    public static String buildQuery(Map<String, String> map) {
        if (map == null) {
            return "";
        }
        StringBuffer stringBuffer = new StringBuffer();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            String key = entry.getKey();
            stringBuffer.append(key);
            stringBuffer.append(StringDecoder.decode("", ""));
            stringBuffer.append(URLEncoder.encode(entry.getValue()));
            stringBuffer.append(StringDecoder.decode("", ""));
        }
        String stringBuffer2 = stringBuffer.toString();
        // Drop the trailing separator
        if (stringBuffer2.endsWith(StringDecoder.decode("", ""))) {
            return stringBuffer2.substring(0, stringBuffer2.length() - 1);
        }
        return stringBuffer2;
    }

    public UrlQueryIntent(Context context, DownloadConfig downloadConfig, String str) {
        super(context, downloadConfig, str);
    }

    @Override // com.ss.android.socialbase.appdownloader.intent.IntentBuilder
    public Intent createIntent() {
        String key = config.optString(StringDecoder.decode("", ""));
        String first = CipherUtils.decrypt(config.optString(StringDecoder.decode("", "")), key);
        if (!TextUtils.isEmpty(first) && first.split(StringDecoder.decode("", "")).length == 2) {
            String second = CipherUtils.decrypt(config.optString(StringDecoder.decode("", "")), key);
            if (!TextUtils.isEmpty(second) && second.split(StringDecoder.decode("", "")).length == 2) {
                String[] split = first.split(StringDecoder.decode("", ""));
                String[] split2 = second.split(StringDecoder.decode("", ""));
                String queryKey = CipherUtils.decrypt(config.optString(StringDecoder.decode("", "")), key);
                String baseUri = CipherUtils.decrypt(config.optString(StringDecoder.decode("", "")), key);
                String action = CipherUtils.decrypt(config.optString(StringDecoder.decode("", "")), key);
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put(split[0], split[1]);
                hashMap.put(split2[0], split2[1]);
                hashMap.put(queryKey, this.path);
                Intent intent = new Intent();
                intent.setAction(action);
                intent.setData(Uri.parse(StringBuilders.of(baseUri).append(buildQuery(hashMap)).toString()));
                intent.addFlags(268468224);
                return intent;
            }
        }
        return null;
    }
}
