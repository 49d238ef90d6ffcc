package com.ss.android.socialbase.appdownloader.intent;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ss.android.socialbase.downloader.setting.DownloadConfig;

import StringKeys.StringDecoder;

import java.util.Iterator;

import org.json.JSONObject;

public class JsonConfigIntent extends IntentBuilder {
    private final JSONObject config;

    public JsonConfigIntent(Context context, DownloadConfig downloadConfig, String str, JSONObject jSONObject) {
        super(context, downloadConfig, str);
        this.config = jSONObject;
    }

    private static void copyExtras(@NonNull Intent intent, JSONObject jSONObject, JSONObject jSONObject2) {
        Iterator<String> keys;
        if (jSONObject == null || jSONObject2 == null || jSONObject.length() != jSONObject2.length() || intent == null || (keys = jSONObject.keys()) == null) {
            return;
        }
        while (keys.hasNext()) {
            String next = keys.next();
            String optString = jSONObject2.optString(next);
            if (optString != null) {
                putTypedExtra(jSONObject, next, optString, intent);
            }
        }
    }

    @Override // com.ss.android.socialbase.appdownloader.intent.IntentBuilder
    public Intent createIntent() {
        String optString = this.config.optString(StringDecoder.decode("", ""));
        String optString2 = this.config.optString(StringDecoder.decode("", ""));
        int optInt = this.config.optInt(StringDecoder.decode("", ""), 1342210048);
        String optString3 = this.config.optString(StringDecoder.decode("", ""));
        String optString4 = this.config.optString(StringDecoder.decode("", ""));
        JSONObject optJSONObject = this.config.optJSONObject(StringDecoder.decode("", ""));
        JSONObject optJSONObject2 = this.config.optJSONObject(StringDecoder.decode("", ""));
        if (TextUtils.isEmpty(optString)) {
            return null;
        }
        Intent intent = new Intent(optString);
        if (!TextUtils.isEmpty(optString2)) {
            intent.addCategory(optString2);
        }
        if (!TextUtils.isEmpty(optString4)) {
            try {
                intent.setData(Uri.parse(String.format(optString4, this.path)));
            } catch (Throwable unused) {
            }
        }
        intent.setFlags(optInt);
        if (!TextUtils.isEmpty(optString3)) {
            intent.putExtra(optString3, this.path);
        }
        copyExtras(intent, optJSONObject, optJSONObject2);
        return intent;
    }

    private static void putTypedExtra(JSONObject jSONObject, String str, String str2, Intent intent) {
        char c2;
        switch (str2.hashCode()) {
            case -1325958191:
                if (str2.equals(StringDecoder.decode("", ""))) {
                    c2 = 3;
                    break;
                }
                c2 = 65535;
                break;
            case -891985903:
                if (str2.equals(StringDecoder.decode("", ""))) {
                    c2 = 4;
                    break;
                }
                c2 = 65535;
                break;
            case 104431:
                if (str2.equals(StringDecoder.decode("", ""))) {
                    c2 = 0;
                    break;
                }
                c2 = 65535;
                break;
            case 3327612:
                if (str2.equals(StringDecoder.decode("", ""))) {
                    c2 = 2;
                    break;
                }
                c2 = 65535;
                break;
            case 64711720:
                if (str2.equals(StringDecoder.decode("", ""))) {
                    c2 = 1;
                    break;
                }
                c2 = 65535;
                break;
            default:
                c2 = 65535;
                break;
        }
        if (c2 == 0) {
            intent.putExtra(str, jSONObject.optInt(str));
        } else if (c2 == 1) {
            intent.putExtra(str, jSONObject.optBoolean(str));
        } else if (c2 == 2) {
            intent.putExtra(str, jSONObject.optLong(str));
        } else if (c2 == 3) {
            intent.putExtra(str, jSONObject.optDouble(str));
        } else if (c2 != 4) {
        } else {
            intent.putExtra(str, jSONObject.optString(str));
        }
    }
}
