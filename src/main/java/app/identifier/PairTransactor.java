/*
 * Binder callback for IdentifierProvider's service route. It makes two raw transactions on the
 * proxy's remote binder, code 1 to read the id string and code 2 to read an int flag, and returns
 * them as a pair.
 */
package app.identifier;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Pair;

import app.ipc.ReceiverService;
import app.telemetry.ServiceConnector;

import stringkeys.StringDecoder;

public class PairTransactor implements ServiceConnector.Callback<ReceiverService, Pair<String, Boolean>> {

    @Override
    public Pair<String, Boolean> call(ReceiverService service) throws RemoteException {
        if (service == null) {
            return null;
        }

        ReceiverService.ReceiverServiceStub.Proxy proxy = (ReceiverService.ReceiverServiceStub.Proxy) service;

        // Each transaction gets its own request and reply parcels, which are recycled in finally
        // even when transact or readException throws.
        Parcel idData = Parcel.obtain();
        Parcel idReply = Parcel.obtain();
        String id;
        try {
            // The interface token must match the one the remote stub checks, or the remote side
            // rejects the call.
            idData.writeInterfaceToken(StringDecoder.decode("", ""));
            proxy.remote.transact(1, idData, idReply, 0);
            // readException rethrows any exception the remote side wrote, so a remote failure ends
            // the call before the string is read.
            idReply.readException();
            id = idReply.readString();
        } finally {
            idReply.recycle();
            idData.recycle();
        }

        Parcel enabledData = Parcel.obtain();
        Parcel enabledReply = Parcel.obtain();
        boolean enabledFlag;
        try {
            enabledData.writeInterfaceToken(StringDecoder.decode("", ""));
            proxy.remote.transact(2, enabledData, enabledReply, 0);
            enabledReply.readException();
            // Booleans travel as ints, so any non-zero value counts as true.
            enabledFlag = enabledReply.readInt() != 0;
        } finally {
            enabledReply.recycle();
            enabledData.recycle();
        }
        Boolean enabled = enabledFlag;

        return new Pair<String, Boolean>(id, enabled);
    }

    @Override
    public ReceiverService asInterface(IBinder iBinder) {
        return ReceiverService.ReceiverServiceStub.asInterface(iBinder);
    }

    /**
     * The provider argument is not stored.
     */
    public PairTransactor(IdentifierProvider provider) {}
}
