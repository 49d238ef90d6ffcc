package com.ss.android.socialbase.appdownloader.intent;

import android.content.Context;
import android.content.Intent;

import StringKeys.StringDecoder;

public class FlagsOnlyIntent extends IntentBuilder {
    public FlagsOnlyIntent(Context context) {
        super(context, null, null);
    }

    @Override // com.ss.android.socialbase.appdownloader.intent.IntentBuilder
    public Intent createIntent() {
        Intent intent = new Intent(StringDecoder.decode("", ""));
        intent.addFlags(268435456);
        intent.addFlags(1073741824);
        intent.addFlags(8388608);
        return intent;
    }
}
