/*
 * Gets an identifier by calling a method on a content provider through a ContentProviderClient and
 * reading a status code and the id from the returned bundle. It reports itself supported only
 * above API 28.
 */
package app.identifier;

import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.log.DefaultLogger;
import app.source.IdSource;
import app.text.StringDecoder;

/**
 * 以ContentProviderClient方式查询 id，仅在 {@link android.os.Build.VERSION_CODES#P} 以上支持
 */
public final class ProviderClientIdSource implements IdSource {
    @Override
    public Result queryId(@NonNull Context context) {
        Uri uri = Uri.parse(StringDecoder.decode("", ""));
        try {
            int sdk = Build.VERSION.SDK_INT;
            ContentResolver resolver = context.getContentResolver();
            // A null client means no provider answers the URI, so there is no id to read.
            ContentProviderClient client = resolver.acquireContentProviderClient(uri);
            if (client == null) {
                return null;
            }
            BaseBundle extras = client.call(StringDecoder.decode("", ""), null, null);
            // close() replaced release() at API 24, so the older call is kept for lower levels.
            if (sdk >= Build.VERSION_CODES.N) {
                client.close();
            } else {
                client.release();
            }
            if (extras == null) {
                return null;
            }
            int code = extras.getInt(StringDecoder.decode("", ""), -1);
            // A status of 0 means success. A missing status key defaults to -1 and is treated as a
            // failure, and the failure's message, if any, is logged.
            if (code == 0) {
                Result result = new Result();
                result.id = extras.getString(StringDecoder.decode("", ""));
                return result;
            }
            String msg = extras.getString(StringDecoder.decode("", ""));
            if (!TextUtils.isEmpty(msg)) {
                DefaultLogger.getLogger().logLevelFourth(1, msg);
            }
        } catch (Exception e) {
            DefaultLogger.getLogger().logLevelThrowable(1, StringDecoder.decode("", ""), e);
        }
        // Reached on any failure or non-zero status, so callers get null rather than a Result with
        // a null id.
        return null;
    }

    @Override
    public boolean isSupported(Context context) {
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.P;
    }

    @Override
    public String getName() {
        return StringDecoder.decode("", "");
    }
}
