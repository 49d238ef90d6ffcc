/*
 * Gets an identifier by binding to one explicitly named service component and returning the string
 * from its getVersion method, with the call made through ServiceCall and the transformer below.
 */
package app.identifier;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import app.ipc.VersionService;
import app.telemetry.ServiceCall;
import app.text.StringDecoder;

/**
 * 以AIDL调用方式获取 id
 */
public final class BinderIdSource extends IdentifierServiceBase<VersionService> {
    public BinderIdSource() {
        super(StringDecoder.decode("", ""));
    }

    @Override
    public Intent createIntent(Context context) {
        Intent intent = new Intent();
        intent.setClassName(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        return intent;
    }

    @Override
    public ServiceCall.Transformer<VersionService, String> createCallback() {
        return new ServiceCall.Transformer<VersionService, String>() {
            @Override
            public VersionService asInterface(IBinder iBinder) {
                return VersionService.VersionServiceStub.asInterface(iBinder);
            }

            @Override
            public String call(VersionService service) throws RemoteException {
                // The service is cast to the stub's proxy type, so asInterface must have returned
                // that proxy; the string the service returns is passed back unchanged as the id.
                return ((VersionService.VersionServiceStub.VersionServiceProxy) service).getVersion();
            }
        };
    }

    @Override
    public String getName() {
        return StringDecoder.decode("", "");
    }
}
