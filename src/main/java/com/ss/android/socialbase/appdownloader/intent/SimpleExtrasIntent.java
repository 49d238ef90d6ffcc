package com.ss.android.socialbase.appdownloader.intent;

import android.content.Context;
import android.content.Intent;

import com.ss.android.socialbase.downloader.setting.DownloadConfig;

import StringKeys.StringDecoder;

public class SimpleExtrasIntent extends IntentBuilder {
    public SimpleExtrasIntent(Context context, DownloadConfig downloadConfig, String path) {
        super(context, downloadConfig, path);
    }

    @Override
    public Intent createIntent() {
        Intent intent = new Intent(StringDecoder.decode("", ""));
        intent.putExtra(StringDecoder.decode("", ""), this.path);
        intent.putExtra(StringDecoder.decode("", ""), true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        return intent;
    }
}
