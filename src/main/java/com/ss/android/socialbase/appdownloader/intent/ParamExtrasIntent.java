package com.ss.android.socialbase.appdownloader.intent;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ss.android.socialbase.appdownloader.util.CipherUtils;
import com.ss.android.socialbase.downloader.setting.DownloadConfig;

import StringKeys.StringDecoder;

import org.json.JSONObject;

public class ParamExtrasIntent extends IntentBuilder {
    private String extraValue;
    private String fallbackValue;

    public ParamExtrasIntent(Context context, DownloadConfig downloadConfig, String str, String str2, String str3) {
        super(context, downloadConfig, str);
        this.extraValue = str2;
        this.fallbackValue = str3;
    }

    @Override // com.ss.android.socialbase.appdownloader.intent.IntentBuilder
    public Intent createIntent() {
        String str = null;
        String key = config.optString(StringDecoder.decode("", ""));
        String action = CipherUtils.decrypt(config.optString(StringDecoder.decode("", "")), key);
        String valueKey = CipherUtils.decrypt(config.optString(StringDecoder.decode("", "")), key);
        String intPair = CipherUtils.decrypt(config.optString(StringDecoder.decode("", "")), key);
        if (TextUtils.isEmpty(intPair)) {
            return null;
        }
        String[] split = intPair.split(StringDecoder.decode("", ""));
        if (split.length != 2) {
            return null;
        }
        String nameKey = CipherUtils.decrypt(config.optString(StringDecoder.decode("", "")), key);
        String stringPair = CipherUtils.decrypt(config.optString(StringDecoder.decode("", "")), key);
        if (!TextUtils.isEmpty(stringPair) && stringPair.split(StringDecoder.decode("", "")).length == 2) {
            String[] split2 = stringPair.split(StringDecoder.decode("", ""));
            JSONObject extraConfig = config.optJSONObject(StringDecoder.decode("", ""));
            if (extraConfig != null) {
                String optString = extraConfig.optString(StringDecoder.decode("", ""));
                if (!TextUtils.isEmpty(optString) && optString.contains(StringDecoder.decode("", ""))) {
                    try {
                        str = String.format(optString, this.fallbackValue);
                    } catch (Throwable unused) {
                        str = this.fallbackValue;
                    }
                } else {
                    str = this.fallbackValue;
                }
                // Keep only the last 255 characters
                if (str.length() > 255) {
                    str = str.substring(str.length() - 255);
                }
            }
            Intent intent = new Intent(action);
            intent.putExtra(split2[0], split2[1]);
            intent.putExtra(valueKey, this.extraValue);
            intent.putExtra(nameKey, str);
            intent.putExtra(split[0], Integer.parseInt(split[1]));
            intent.addFlags(268468224);
            return intent;
        }
        return null;
    }
}
