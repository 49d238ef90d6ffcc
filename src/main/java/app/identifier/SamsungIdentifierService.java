/*
 * Fetches an identifier from a vendor service that is bound by an explicit component and action.
 * The callback sends one raw transaction with code 3 carrying only the interface token and reads
 * back a string, which the inherited getIdentifier turns into a result, or into null when the
 * string is empty.
 */
package app.identifier;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.ipc.TokenService;
import app.telemetry.ServiceConnector;

import stringkeys.StringDecoder;

public final class SamsungIdentifierService extends IdentifierServiceBase<TokenService> {

    public SamsungIdentifierService() {
        // The decoded name is the package that the inherited support check requires to be
        // installed.
        super(StringDecoder.decode("", ""));
    }

    @Override
    public Intent createIntent(Context context) {
        Intent intent = new Intent();
        intent.setAction(StringDecoder.decode("", ""));
        // An explicit component makes binding target one service instead of resolving the intent
        // by action alone.
        intent.setComponent(new ComponentName(StringDecoder.decode("", ""), StringDecoder.decode("", "")));
        return intent;
    }

    @Override
    public ServiceConnector.Callback<TokenService, String> createCallback() {
        return new ServiceConnector.Callback<TokenService, String>() {
            @Override
            public String call(TokenService service) throws RemoteException {
                // A null service yields null, so the base class returns no identifier.
                if (service == null) {
                    return null;
                }

                TokenService.TokenServiceStub.Proxy proxy = (TokenService.TokenServiceStub.Proxy) service;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                // Both parcels are recycled in finally, which runs after the return value has been
                // read.
                try {
                    data.writeInterfaceToken(StringDecoder.decode("", ""));
                    proxy.remote.transact(3, data, reply, 0);
                    // Rethrows an exception that the remote side reported, so a remote failure
                    // ends the call before any string is read.
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public TokenService asInterface(IBinder iBinder) {
                return TokenService.TokenServiceStub.asInterface(iBinder);
            }
        };
    }

    @Override
    public String getName() {
        return StringDecoder.decode("", "");
    }
}
