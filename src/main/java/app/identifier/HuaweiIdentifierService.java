/*
 * Reads a device identifier from a vendor system service over a bound connection. getIdentifier
 * first sends a startService intent carrying this app's package name and a boolean extra, and logs
 * and ignores any failure of that call. It then hands off to the base class, which binds with the
 * intent from createIntent and runs the callback from createCallback to read the identifier
 * through the proxy's getStatus.
 */
package app.identifier;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import app.ipc.ConfigService;
import app.log.DefaultLogger;
import app.log.Logger2;
import app.telemetry.ServiceConnector;

import stringkeys.StringDecoder;

public final class HuaweiIdentifierService extends IdentifierServiceBase<ConfigService> {

    public HuaweiIdentifierService() {
        // The decoded name is the package that the inherited support check requires to be
        // installed.
        super(StringDecoder.decode("", ""));
    }

    @Override
    public IdentifierResult getIdentifier(@NonNull Context context) {
        String packageName = context.getPackageName();
        // This intent is separate from the one createIntent builds; it only starts the service and
        // nothing is read back from it.
        Intent updateIntent = new Intent();
        updateIntent.setClassName(StringDecoder.decode("", ""),
            StringDecoder.decode("", ""));
        updateIntent.setAction(StringDecoder.decode("", ""));
        updateIntent.putExtra(StringDecoder.decode("", ""), packageName);

        try {
            // A failure while starting the service, for example a refused background start, is
            // logged at level 1 and swallowed, so the bound lookup below still runs.
            updateIntent.putExtra(StringDecoder.decode("", ""), true);
            context.startService(updateIntent);
        } catch (Exception e) {
            Logger2 logger = DefaultLogger.getLogger();
            Object[] arguments = {};
            logger.logLevelThrowable(
                1, StringDecoder.decode("", ""), e, arguments);
        }

        // The base class binds with createIntent's intent and returns null when the service gives
        // no id or an empty one.
        return super.getIdentifier(context);
    }

    @Override
    public Intent createIntent(Context context) {
        Intent intent = new Intent();
        intent.setClassName(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        intent.setAction(StringDecoder.decode("", ""));

        String packageName = context.getPackageName();
        intent.putExtra(StringDecoder.decode("", ""), packageName);
        return intent;
    }

    @Override
    public ServiceConnector.Callback<ConfigService, String> createCallback() {
        return new ServiceConnector.Callback<ConfigService, String>() {
            @Override
            public String call(ConfigService service) throws RemoteException {
                // A null service yields null, which the base class reports as no identifier.
                if (service == null) {
                    return null;
                }

                return ((ConfigService.ConfigServiceStub.Proxy) service).getStatus();
            }

            @Override
            public ConfigService asInterface(IBinder iBinder) {
                return ConfigService.ConfigServiceStub.asInterface(iBinder);
            }
        };
    }

    @Override
    public String getName() {
        return StringDecoder.decode("", "");
    }
}
