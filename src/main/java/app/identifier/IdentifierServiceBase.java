/*
 * Template for identifiers fetched from a bound service. Subclasses supply the intent and the
 * binder callback, and getIdentifier connects with them and wraps a non-empty string into a
 * result, returning null otherwise. A source counts as supported when the package named by
 * serviceName is installed.
 */
package app.identifier;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.telemetry.Factory;
import app.telemetry.PackageUtils;
import app.telemetry.ServiceConnector;

import identity.IdentifierSource;

public abstract class IdentifierServiceBase<SERVICE> implements IdentifierSource {

    /**
     * The anonymous class captures the instance, so the check reads the serviceName this subclass
     * passed to the constructor.
     */
    public final Factory<Boolean> supportCheck = new Factory<Boolean>() {
        @Override
        public Boolean create(Object... args) {
            return PackageUtils.isInstalled((Context) args[0], IdentifierServiceBase.this.serviceName);
        }
    };

    public final String serviceName;

    public IdentifierServiceBase(String serviceName) {
        this.serviceName = serviceName;
    }

    public abstract Intent createIntent(Context context);

    public abstract ServiceConnector.Callback<SERVICE, String> createCallback();

    @Override
    public IdentifierResult getIdentifier(@NonNull Context context) {
        Intent intent = this.createIntent(context);
        ServiceConnector.Callback<SERVICE, String> callback = this.createCallback();

        ServiceConnector<SERVICE, String> connection = new ServiceConnector<>(context, intent, callback);

        String id = connection.getResult();
        // Null and empty ids both give null rather than a result with an empty id.
        if (TextUtils.isEmpty(id)) {
            return null;
        }

        IdentifierResult result = new IdentifierResult();
        result.id = id;
        return result;
    }

    @Override
    public boolean isSupported(Context context) {
        if (context == null) {
            return false;
        }
        return this.supportCheck.get(context);
    }
}
