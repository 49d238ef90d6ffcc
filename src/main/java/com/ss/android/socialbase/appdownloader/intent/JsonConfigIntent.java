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
    private final JSONObject intentConfig;

    public JsonConfigIntent(Context context, DownloadConfig downloadConfig, String path, JSONObject intentConfig) {
        super(context, downloadConfig, path);
        this.intentConfig = intentConfig;
    }

    private static void copyExtras(@NonNull Intent intent, JSONObject extras, JSONObject extraTypes) {
        Iterator<String> keys;
        if (extras == null || extraTypes == null || extras.length() != extraTypes.length() || intent == null || (keys = extras.keys()) == null) {
            return;
        }
        while (keys.hasNext()) {
            String key = keys.next();
            String type = extraTypes.optString(key);
            if (type != null) {
                putTypedExtra(extras, key, type, intent);
            }
        }
    }

    @Override
    public Intent createIntent() {
        String action = this.intentConfig.optString(StringDecoder.decode("", ""));
        String category = this.intentConfig.optString(StringDecoder.decode("", ""));
        int flags = this.intentConfig.optInt(StringDecoder.decode("", ""), 1342210048);
        String pathExtraKey = this.intentConfig.optString(StringDecoder.decode("", ""));
        String dataFormat = this.intentConfig.optString(StringDecoder.decode("", ""));
        JSONObject extras = this.intentConfig.optJSONObject(StringDecoder.decode("", ""));
        JSONObject extraTypes = this.intentConfig.optJSONObject(StringDecoder.decode("", ""));
        if (TextUtils.isEmpty(action)) {
            return null;
        }
        Intent intent = new Intent(action);
        if (!TextUtils.isEmpty(category)) {
            intent.addCategory(category);
        }
        if (!TextUtils.isEmpty(dataFormat)) {
            try {
                intent.setData(Uri.parse(String.format(dataFormat, this.path)));
            } catch (Throwable unused) {
            }
        }
        intent.setFlags(flags);
        if (!TextUtils.isEmpty(pathExtraKey)) {
            intent.putExtra(pathExtraKey, this.path);
        }
        copyExtras(intent, extras, extraTypes);
        return intent;
    }

    private static void putTypedExtra(JSONObject extras, String key, String type, Intent intent) {
        char c2;
        switch (type.hashCode()) {
            case -1325958191:
                if (type.equals(StringDecoder.decode("", ""))) {
                    c2 = 3;
                    break;
                }
                c2 = 65535;
                break;
            case -891985903:
                if (type.equals(StringDecoder.decode("", ""))) {
                    c2 = 4;
                    break;
                }
                c2 = 65535;
                break;
            case 104431:
                if (type.equals(StringDecoder.decode("", ""))) {
                    c2 = 0;
                    break;
                }
                c2 = 65535;
                break;
            case 3327612:
                if (type.equals(StringDecoder.decode("", ""))) {
                    c2 = 2;
                    break;
                }
                c2 = 65535;
                break;
            case 64711720:
                if (type.equals(StringDecoder.decode("", ""))) {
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
            intent.putExtra(key, extras.optInt(key));
        } else if (c2 == 1) {
            intent.putExtra(key, extras.optBoolean(key));
        } else if (c2 == 2) {
            intent.putExtra(key, extras.optLong(key));
        } else if (c2 == 3) {
            intent.putExtra(key, extras.optDouble(key));
        } else if (c2 != 4) {
        } else {
            intent.putExtra(key, extras.optString(key));
        }
    }
}
