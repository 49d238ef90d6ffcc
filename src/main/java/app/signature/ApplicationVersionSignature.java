package app.signature;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import image.key.Key;

import stringkeys.StringDecoder;

/**
 * Creates and caches, per package name, a {@link Key} based on the application's version code.
 */
public final class ApplicationVersionSignature {
    public static final String TAG = StringDecoder.decode("", "");
    public static final ConcurrentMap<String, Key> cache = new ConcurrentHashMap<>();

    @Nullable
    public static PackageInfo getPackageInfo(@NonNull Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0 /* flags */);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, StringDecoder.decode("",
                "") + context.getPackageName(), e);
        }
        return null;
    }

    @NonNull
    public static String getVersion(@Nullable PackageInfo packageInfo) {
        return packageInfo != null
            ? String.valueOf(packageInfo.versionCode)
            : UUID.randomUUID().toString();
    }

    /**
     * Returns an instance of a {@link Key} whose equals and hashCode methods will
     * be equivalent for any instances created while the application's versionCode remains the same.
     *
     * @param context An Activity or other Context.
     */
    @NonNull
    public static Key getVersionKey(@NonNull Context context) {
        String packageName = context.getPackageName();
        Key result = cache.get(packageName);
        if (result == null) {
            result = createKey(context);
            Key toReturn = cache.putIfAbsent(packageName, result);
            result = toReturn != null ? toReturn : result;
        }
        return result;
    }

    @NonNull
    public static Key createKey(@NonNull Context context) {
        PackageInfo packageInfo = getPackageInfo(context);
        String version = getVersion(packageInfo);

        return new ObjectKey(version);
    }

    @VisibleForTesting
    public static void clearCache() {
        cache.clear();
    }
}
