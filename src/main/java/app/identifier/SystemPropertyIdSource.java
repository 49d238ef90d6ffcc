/*
 * Reports support by comparing one system property with a fixed value, and reads the identifier
 * from the first row of a content-resolver query.
 */
package app.identifier;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.SystemProperties;

import androidx.annotation.NonNull;

import app.log.DefaultLogger;
import app.source.IdSource;
import app.telemetry.Factory;
import app.telemetry.JsonUtils2;
import app.text.StringDecoder;

/**
 * 以 系统属性 方式检测是否支持
 */
public final class SystemPropertyIdSource implements IdSource {
    /**
     * Static, so the check is shared by all instances. Calling equals on the constant means a null
     * property value gives false rather than an exception.
     */
    public static final Factory<Boolean> propertyCheck = new Factory<Boolean>() {
        @Override
        public Boolean create(Object... params) {
            String propertyValue = readProperty(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            String lastPinXin = StringDecoder.decode("", "");
            return lastPinXin.equals(propertyValue);
        }
    };

    /**
     * Returns defaultValue when SystemProperties.get throws anything, so callers never see an
     * error from the lookup.
     */
    public static String readProperty(String prop, String defaultValue) {
        String propertyValue = defaultValue;
        try {
            propertyValue = SystemProperties.get(prop, defaultValue);
        } catch (Throwable throwable) {
            // ignore
        }
        return propertyValue;
    }

    @Override
    public Result queryId(@NonNull Context context) {
        Result result = new Result();
        String id = null;
        Uri uri = Uri.parse(StringDecoder.decode("", ""));
        if (uri != null) {
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(uri, null, null, null, null);
                // moveToNext on a fresh cursor moves to the first row, and an empty cursor leaves
                // id null. Any exception from the read is logged and also leaves id null.
                if (cursor != null && cursor.moveToNext()) {
                    id = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("", "")));
                }
            } catch (Exception e) {
                DefaultLogger.getLogger().logLevelThrowable(1, StringDecoder.decode("", ""), e);
            } finally {
                JsonUtils2.closeQuietly(cursor);
            }
        }
        result.id = id;
        // A Result is returned on every path, so a failed query shows up as a null id, not a null
        // result.
        return result;
    }

    @Override
    public boolean isSupported(Context context) {
        return propertyCheck.get();
    }

    @Override
    public String getName() {
        return StringDecoder.decode("", "");
    }
}
