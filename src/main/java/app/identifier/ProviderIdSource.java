/*
 * Gets an identifier with a content-resolver query, and reports support only when the package
 * manager can resolve a particular provider authority. isSupported runs providerCheck with the
 * context; queryId reads one column from the first row of the cursor.
 */
package app.identifier;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;

import app.log.DefaultLogger;
import app.source.IdSource;
import app.telemetry.Factory;
import app.telemetry.JsonUtils2;
import app.text.StringDecoder;

/**
 * 以应用 ContentProvider 方式检测是否支持，并以 query 查询 id
 */
public final class ProviderIdSource implements IdSource {
    /**
     * Returns true only when resolveContentProvider finds a provider; a missing package manager or
     * any thrown error gives false.
     */
    public final Factory<Boolean> providerCheck = new Factory<Boolean>() {
        @Override
        public Boolean create(Object... params) {
            try {
                Context context = (Context) params[0];
                PackageManager manager = context.getPackageManager();
                if (manager != null) {
                    return manager.resolveContentProvider(StringDecoder.decode("", ""), 0) != null;
                }
            } catch (Throwable ignore) {
                // ignore
            }
            return false;
        }
    };

    @Override
    public Result queryId(@NonNull Context context) {
        ContentResolver resolver = context.getContentResolver();
        Uri uri = Uri.parse(StringDecoder.decode("", ""));
        final String[] columns = new String[]{ StringDecoder.decode("", "") };
        Cursor cursor = null;
        try {
            // The one-element array is passed as the selection arguments, with null projection,
            // selection and sort order.
            cursor = resolver.query(uri, null, null, columns, null);
            // A null cursor or a thrown error leads to a null return, while a closed cursor or a
            // missing column gives a Result whose id is null.
            if (cursor != null) {
                Result result = new Result();
                String id = null;
                if (!cursor.isClosed()) {
                    cursor.moveToFirst();
                    int index = cursor.getColumnIndex(StringDecoder.decode("", ""));
                    if (index >= 0) {
                        id = cursor.getString(index);
                    }
                }
                result.id = id;
                return result;
            }
        } catch (Throwable e) {
            DefaultLogger.getLogger().logLevelThrowable(1, StringDecoder.decode("", ""), e);
        } finally {
            // Runs on every exit, including the early return of the result.
            JsonUtils2.closeQuietly(cursor);
        }
        return null;
    }

    @Override
    public boolean isSupported(Context context) {
        if (context == null) {
            return false;
        }
        return providerCheck.get(context);
    }

    @Override
    public String getName() {
        return StringDecoder.decode("", "");
    }
}
