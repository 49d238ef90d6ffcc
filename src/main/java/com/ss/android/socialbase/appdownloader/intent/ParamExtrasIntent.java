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

    public ParamExtrasIntent(Context context, DownloadConfig downloadConfig, String path, String extraValue, String fallbackValue) {
        super(context, downloadConfig, path);
        this.extraValue = extraValue;
        this.fallbackValue = fallbackValue;
    }

    @Override
    public Intent createIntent() {
        String fileName = null;
        String key = config.optString(StringDecoder.decode("", ""));
        String action = CipherUtils.decrypt(config.optString(StringDecoder.decode("", "")), key);
        String valueKey = CipherUtils.decrypt(config.optString(StringDecoder.decode("", "")), key);
        String intPair = CipherUtils.decrypt(config.optString(StringDecoder.decode("", "")), key);
        if (TextUtils.isEmpty(intPair)) {
            return null;
        }
        String[] intExtra = intPair.split(StringDecoder.decode("", ""));
        if (intExtra.length != 2) {
            return null;
        }
        String nameKey = CipherUtils.decrypt(config.optString(StringDecoder.decode("", "")), key);
        String stringPair = CipherUtils.decrypt(config.optString(StringDecoder.decode("", "")), key);
        if (!TextUtils.isEmpty(stringPair) && stringPair.split(StringDecoder.decode("", "")).length == 2) {
            String[] stringExtra = stringPair.split(StringDecoder.decode("", ""));
            JSONObject extraConfig = config.optJSONObject(StringDecoder.decode("", ""));
            if (extraConfig != null) {
                String nameFormat = extraConfig.optString(StringDecoder.decode("", ""));
                if (!TextUtils.isEmpty(nameFormat) && nameFormat.contains(StringDecoder.decode("", ""))) {
                    try {
                        fileName = String.format(nameFormat, this.fallbackValue);
                    } catch (Throwable unused) {
                        fileName = this.fallbackValue;
                    }
                } else {
                    fileName = this.fallbackValue;
                }
                // Keep only the last 255 characters
                if (fileName.length() > 255) {
                    fileName = fileName.substring(fileName.length() - 255);
                }
            }
            Intent intent = new Intent(action);
            intent.putExtra(stringExtra[0], stringExtra[1]);
            intent.putExtra(valueKey, this.extraValue);
            intent.putExtra(nameKey, fileName);
            intent.putExtra(intExtra[0], Integer.parseInt(intExtra[1]));
            intent.addFlags(268468224);
            return intent;
        }
        return null;
    }
}
