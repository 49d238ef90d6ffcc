package com.ss.android.socialbase.appdownloader.intent;

import android.content.Context;
import android.content.Intent;

import com.ss.android.socialbase.appdownloader.util.CipherUtils;
import com.ss.android.socialbase.downloader.setting.DownloadConfig;

import StringKeys.StringDecoder;

public class ActionDataIntent extends IntentBuilder {
    public ActionDataIntent(Context context, DownloadConfig downloadConfig, String path) {
        super(context, downloadConfig, path);
    }

    @Override
    public Intent createIntent() {
        String key = config.optString(StringDecoder.decode("", ""));
        String pathKey = CipherUtils.decrypt(config.optString(StringDecoder.decode("", "")), key);
        String stringKey = CipherUtils.decrypt(config.optString(StringDecoder.decode("", "")), key);
        String flagKey = CipherUtils.decrypt(config.optString(StringDecoder.decode("", "")), key);
        String action = CipherUtils.decrypt(config.optString(StringDecoder.decode("", "")), key);
        Intent intent = new Intent();
        intent.putExtra(pathKey, this.path);
        intent.putExtra(stringKey, StringDecoder.decode("", ""));
        intent.putExtra(flagKey, true);
        intent.setAction(action);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }
}
