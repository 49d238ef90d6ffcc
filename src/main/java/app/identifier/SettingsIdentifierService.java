/*
 * Gets an identifier first from a global setting and, when that is empty or cannot be read, from a
 * bound service. The service route uses the inherited connection flow with an explicit component
 * and a callback that passes this app's package name to fetchPage. The Context given to the
 * constructor supplies that package name, while getIdentifier reads settings through its own
 * argument.
 */
package app.identifier;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.ipc.PageService;
import app.telemetry.ServiceConnector;

import identity.IdentifierSource;

import stringkeys.StringDecoder;

public class SettingsIdentifierService extends IdentifierServiceBase<PageService> {

    /**
     * Kept for the callback, which runs later and receives no Context parameter.
     */
    public final Context context;

    public SettingsIdentifierService(Context context) {
        super(StringDecoder.decode("", ""));
        this.context = context;
    }

    @Override
    public IdentifierSource.IdentifierResult getIdentifier(@NonNull Context context) {
        try {
            String id = Settings.Global.getString(context.getContentResolver(), StringDecoder.decode("", ""));

            // An empty string counts as absent, so the lookup falls through to the service.
            if (!TextUtils.isEmpty(id)) {
                IdentifierSource.IdentifierResult result = new IdentifierSource.IdentifierResult();
                result.id = id;
                return result;
            }
        } catch (Throwable err) {
            // Errors while reading the setting are printed and then ignored, so the service route
            // still runs.
            err.printStackTrace();
        }

        return super.getIdentifier(context);
    }

    @Override
    public Intent createIntent(Context context) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(StringDecoder.decode("", ""), StringDecoder.decode("", "")));
        return intent;
    }

    @Override
    public ServiceConnector.Callback<PageService, String> createCallback() {
        return new ServiceConnector.Callback<PageService, String>() {
            @Override
            public String call(PageService service) throws RemoteException {
                if (service == null) {
                    return null;
                }

                // Uses the constructor's context, not the one passed to getIdentifier.
                String packageName = SettingsIdentifierService.this.context.getPackageName();
                return ((PageService.PageServiceStub.Proxy) service).fetchPage(packageName);
            }

            @Override
            public PageService asInterface(IBinder iBinder) {
                return PageService.PageServiceStub.asInterface(iBinder);
            }
        };
    }

    @Override
    public String getName() {
        return StringDecoder.decode("", "");
    }
}
