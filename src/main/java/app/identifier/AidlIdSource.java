/*
 * Fetches an identifier pair from a bound service by handing it two callback objects and then
 * reading the values those objects hold. queryId builds an intent with createIntent, gets a
 * transformer from createCallback and passes both to ServiceCall. The transformer's call sends the
 * callbacks' binders to the service, and queryId then copies primaryInterface.value and
 * secondaryInterface.value into a Result. The two callback fields are the state shared between the
 * transformer and queryId.
 */
package app.identifier;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.callback.PrimaryInterface;
import app.callback.SecondaryInterface;
import app.ipc.StatusService;
import app.log.DefaultLogger;
import app.telemetry.KeyBuilder;
import app.telemetry.ServiceCall;
import app.text.StringDecoder;

/**
 * AIDL 调用组件，获取 id
 */

public class AidlIdSource extends IdentifierServiceBase<StatusService> {
    /**
     * One instance per source object, reused by every query, so a value written during an earlier
     * query stays visible until it is overwritten.
     */
    public final PrimaryInterface primaryInterface = new PrimaryInterface();
    public final SecondaryInterface secondaryInterface = new SecondaryInterface();

    public AidlIdSource() {
        super(StringDecoder.decode("", ""));
    }

    @Override
    public Result queryId(Context context) {
        Intent intent = createIntent(context);
        ServiceCall.Transformer<StatusService, String> callback = createCallback();
        new ServiceCall<StatusService, String>(context, intent, callback).execute();
        // The result is filled from the callback objects rather than from what execute returns,
        // since call only returns an empty marker string.
        Result result = new Result();
        result.id = primaryInterface.value;
        result.secondaryId = secondaryInterface.value;
        DefaultLogger.getLogger().info(StringDecoder.decode("", ""), KeyBuilder.begin(StringDecoder.decode("", "")).append(result.id).toString());
        return result;
    }

    @Override
    public Intent createIntent(Context context) {
        Intent intent = new Intent();
        intent.setAction(StringDecoder.decode("", ""));
        intent.setPackage(StringDecoder.decode("", ""));
        return intent;
    }

    @Override
    public ServiceCall.Transformer<StatusService, String> createCallback() {
        return new ServiceCall.Transformer<StatusService, String>() {
            @Override
            public StatusService asInterface(IBinder iBinder) {
                return StatusService.StatusServiceStub.asInterface(iBinder);
            }

            @Override
            public String call(StatusService service) throws RemoteException {
                if (service == null) {
                    DefaultLogger.getLogger().warn(StringDecoder.decode("", ""));
                    return null;
                } else {
                    // Raw transactions go through the proxy's remote binder instead of typed
                    // methods. Each one writes the interface token first and the callback binder
                    // second, so that order must match what the service reads.
                    StatusService.StatusServiceStub.StatusServiceProxy proxy = (StatusService.StatusServiceStub.StatusServiceProxy) service;
                    // 将两个回调分别注册到服务（事务 2 与 3），结果写回回调对象
                    IInterface primary = primaryInterface;
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(StringDecoder.decode("", ""));
                        data.writeStrongBinder(primary != null ? primary.asBinder() : null);
                        proxy.remote.transact(2, data, reply, 0);
                        // Rethrows any exception the service wrote into the reply; the finally
                        // block still recycles both parcels.
                        reply.readException();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                    IInterface secondary = secondaryInterface;
                    Parcel secondaryData = Parcel.obtain();
                    Parcel secondaryReply = Parcel.obtain();
                    try {
                        secondaryData.writeInterfaceToken(StringDecoder.decode("", ""));
                        secondaryData.writeStrongBinder(secondary != null ? secondary.asBinder() : null);
                        proxy.remote.transact(3, secondaryData, secondaryReply, 0);
                        secondaryReply.readException();
                    } finally {
                        secondaryReply.recycle();
                        secondaryData.recycle();
                    }
                    // A non-null empty string marks that both registrations went through; null is
                    // returned only for a missing service.
                    return "";
                }
            }
        };
    }

    @Override
    public String getName() {
        return StringDecoder.decode("", "");
    }
}
