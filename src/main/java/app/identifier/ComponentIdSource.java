/*
 * Gets an identifier from an explicitly named service component through one raw binder transaction
 * and returns the string in the reply. createIntent names the component, and createCallback's
 * transformer performs the call.
 */
package app.identifier;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.ipc.HandleService;
import app.telemetry.ServiceCall;
import app.text.StringDecoder;

/**
 * 以组件方式获取 id
 */
public final class ComponentIdSource extends IdentifierServiceBase<HandleService> {
    public ComponentIdSource() {
        super(StringDecoder.decode("", ""));
    }

    @Override
    public Intent createIntent(Context context) {
        Intent intent = new Intent();
        intent.setClassName(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        return intent;
    }

    @Override
    public ServiceCall.Transformer<HandleService, String> createCallback() {
        return new ServiceCall.Transformer<HandleService, String>() {
            @Override
            public HandleService asInterface(IBinder iBinder) {
                return HandleService.HandleServiceStub.asInterface(iBinder);
            }

            @Override
            public String call(HandleService service) throws RemoteException {
                // A missing service yields null instead of a failure.
                if (service == null) {
                    return null;
                } else {
                    HandleService.HandleServiceStub.HandleServiceProxy proxy = (HandleService.HandleServiceStub.HandleServiceProxy) service;
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(StringDecoder.decode("", ""));
                        // Transaction code 1 carries only the interface token; the reply is
                        // expected to hold an exception marker followed by the id string.
                        proxy.remote.transact(1, data, reply, 0);
                        reply.readException();
                        // readException throws first if the service reported an error. Otherwise
                        // the string is read before finally recycles both parcels, so the returned
                        // value outlives them.
                        return reply.readString();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                }
            }
        };
    }

    @Override
    public String getName() {
        return StringDecoder.decode("", "");
    }
}
