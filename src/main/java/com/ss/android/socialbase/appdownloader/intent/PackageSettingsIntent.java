package com.ss.android.socialbase.appdownloader.intent;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.RequiresApi;

import StringKeys.StringDecoder;

@RequiresApi(api = 26)
public class PackageSettingsIntent extends IntentBuilder {
    @Override // com.ss.android.socialbase.appdownloader.intent.IntentBuilder
    public Intent createIntent() {
        Intent intent = new Intent(StringDecoder.decode("", ""), Uri.parse(StringDecoder.decode("", "") + this.context.getPackageName()));
        intent.addFlags(1073741824);
        intent.addFlags(8388608);
        intent.addFlags(268435456);
        return intent;
    }

    public PackageSettingsIntent(Context context) {
        super(context, null, null);
    }
}
