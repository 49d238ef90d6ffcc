package com.ss.android.socialbase.appdownloader.intent;

import android.content.Intent;

public interface IntentProvider {
    Intent getIntent();
}
