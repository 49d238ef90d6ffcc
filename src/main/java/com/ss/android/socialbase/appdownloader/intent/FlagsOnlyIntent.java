package com.ss.android.socialbase.appdownloader.intent;

import android.content.Context;
import android.content.Intent;

import StringKeys.StringDecoder;

public class FlagsOnlyIntent extends IntentBuilder {
    public FlagsOnlyIntent(Context context) {
        super(context, null, null);
    }

    @Override
    public Intent createIntent() {
        Intent intent = new Intent(StringDecoder.decode("", ""));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        return intent;
    }
}
