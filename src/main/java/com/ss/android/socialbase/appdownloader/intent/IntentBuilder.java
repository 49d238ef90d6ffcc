package com.ss.android.socialbase.appdownloader.intent;

import android.content.Context;
import android.content.Intent;

import com.ss.android.socialbase.downloader.setting.DownloadConfig;

/** One ROM's settings or install screen: builds its intent and tells whether this device has it. */
public abstract class IntentBuilder implements IntentProvider {
    protected final Context context;
    protected final DownloadConfig config;
    protected final String path;

    public IntentBuilder(Context context, DownloadConfig config, String path) {
        this.context = context;
        this.config = config;
        this.path = path;
    }

    public abstract Intent createIntent();

    @Override
    public Intent getIntent() {
        return createIntent();
    }

    /** Whether an activity of this device answers the intent. */
    public boolean isAvailable() {
        Intent intent = createIntent();
        return intent != null && context != null && context.getPackageManager().resolveActivity(intent, 0) != null;
    }
}
