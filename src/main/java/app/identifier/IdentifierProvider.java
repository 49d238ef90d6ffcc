/*
 * Resolves an identifier by two routes in order. On API 24 and up it first reads two global
 * settings, and when the first is non-empty it returns that value with the second parsed as the
 * enabled flag. Otherwise it binds to a service in packageName, uses PairTransactor to read the id
 * and the enabled flag, and records that package's version code. packageName is set by
 * isSupported, so isSupported must run before getIdentifier for the binding route to be tried.
 * Results are IdentifierInfo, which adds a version number to the shared result type.
 */
package app.identifier;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import app.ipc.ReceiverService;
import app.log.DefaultLogger;
import app.log.Logger2;
import app.telemetry.Factory;
import app.telemetry.PackageUtils;
import app.telemetry.ServiceConnector;

import identity.IdentifierSource;

import stringkeys.StringDecoder;

public final class IdentifierProvider implements IdentifierSource {

    /**
     * Static check that is true when any of three candidate packages is installed; args[0] must be
     * a Context.
     */
    public static final Factory<Boolean> supported = new Factory<Boolean>() {
        @Override
        public Boolean create(Object... args) {
            Context context = ((Context) args[0]);
            return PackageUtils.isInstalled(context, StringDecoder.decode("", ""))
                || PackageUtils.isInstalled(context, StringDecoder.decode("", ""))
                || PackageUtils.isInstalled(context, StringDecoder.decode("", ""));
        }
    };

    public String packageName;

    /**
     * Null-safe entry to the static check; unlike isSupported, it leaves packageName unchanged.
     */
    public static boolean isAvailable(Context context) {
        if (context == null) {
            return false;
        }
        return IdentifierProvider.supported.get(context);
    }

    @Override
    @Nullable
    @WorkerThread
    public IdentifierResult getIdentifier(@NonNull Context context) {
        IdentifierInfo info = new IdentifierInfo();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                String monitorId = Settings.Global.getString(context.getContentResolver(), StringDecoder.decode("", ""));
                String monitorLimit = Settings.Global.getString(context.getContentResolver(), StringDecoder.decode("", ""));
                if (!TextUtils.isEmpty(monitorId)) {
                    info.id = monitorId;
                    // parseBoolean gives false for null or for any text other than "true" in any
                    // case, so a missing second setting means disabled.
                    info.enabled = Boolean.parseBoolean(monitorLimit);
                    // This route reports a fixed version number instead of a package version code.
                    info.version = 202003021704L;
                    return info;
                }
            } catch (Throwable e) {
                Logger2 logger = DefaultLogger.getLogger();
                Object[] arguments = {};
                logger.logLevelThrowable(
                    1,
                    StringDecoder.decode("", ""),
                    e,
                    arguments
                );
            }
        }

        Pair<String, Boolean> result = null;
        // packageName is null only if isSupported never ran, because its failing path still stores
        // the third candidate; in that case binding is skipped and info comes back with no id.
        if (!TextUtils.isEmpty(packageName)) {
            Intent serviceIntent = new Intent(StringDecoder.decode("", ""))
                .setPackage(packageName);

            ServiceConnector<ReceiverService, Pair<String, Boolean>> connection = new ServiceConnector<>(
                context,
                serviceIntent,
                new PairTransactor(this)
            );

            result = connection.getResult();
        }
        // A null result leaves info without an id, an enabled flag or a version, but info itself
        // is still returned rather than null.
        if (result != null) {
            info.id = result.first;
            info.enabled = result.second;

            // The version stays 0 when the package info is missing or its lookup throws; the
            // throwable is logged and the id is still returned.
            int version = 0;
            try {
                PackageInfo packageInfo = PackageUtils.getPackageInfo(context, packageName, 0);
                if (packageInfo != null) {
                    version = packageInfo.versionCode;
                }
            } catch (Throwable e) {
                Logger2 logger = DefaultLogger.getLogger();
                Object[] arguments = {};
                logger.logLevelThrowable(
                    1,
                    StringDecoder.decode("", ""),
                    e,
                    arguments
                );
            }
            info.version = version;
        }
        return info;
    }

    @Override
    public boolean isSupported(Context context) {
        if (context == null) {
            return false;
        }
        // Candidates are tried in order, and the first installed one is stored in packageName for
        // getIdentifier to bind to.
        if (PackageUtils.isInstalled(context, StringDecoder.decode("", ""))) {
            packageName = StringDecoder.decode("", "");
        } else if (PackageUtils.isInstalled(context, StringDecoder.decode("", ""))) {
            packageName = StringDecoder.decode("", "");
        } else if (PackageUtils.isInstalled(context, packageName = StringDecoder.decode("", ""))) {
            // The last candidate is stored as the package name even when it is missing.
        } else {
            return false;
        }
        return true;
    }

    @Override
    public String getName() {
        return StringDecoder.decode("", "");
    }

    public static class IdentifierInfo extends IdentifierSource.IdentifierResult {

        /**
         * Holds either the fixed number from the settings route or the bound package's version
         * code, and stays 0 when neither was set.
         */
        public long version = 0;
    }
}
