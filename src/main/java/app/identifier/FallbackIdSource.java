/*
 * Gets an identifier from a service that is given the caller's package name and a hash of its
 * signing certificate, and hands the work to another IdSource when a version check fails. queryId,
 * isSupported and getName each consult versionCheck first and delegate to fallback if one was
 * given and the check is false. When the check passes, queryId calls the service through
 * ServiceCall with an explicit component and action. The transformer sends three strings in one
 * transaction and returns the reply string as the id.
 */
package app.identifier;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.ipc.ListenerService;
import app.log.DefaultLogger;
import app.source.IdSource;
import app.telemetry.Factory;
import app.telemetry.KeyBuilder;
import app.telemetry.PackageUtils;
import app.telemetry.ServiceCall;
import app.text.StringDecoder;

import java.security.MessageDigest;

/**
 * 通过服务获取 id，版本检测不通过时交由 fallback 处理
 */
public final class FallbackIdSource implements IdSource {
    /**
     * May be null, in which case the version check never redirects and this source's own path is
     * always used.
     */
    public final IdSource fallback;
    /**
     * Looks up one package by name and returns true when its version code is at least 1; a missing
     * package or any thrown error gives false. Expects the Context as the first parameter.
     */
    public Factory<Boolean> versionCheck = new Factory<Boolean>() {
        @Override
        public Boolean create(Object... params) {
            String pmName = StringDecoder.decode("", "");
            try {
                Context context = (Context) params[0];
                PackageInfo packageInfo = PackageUtils.getPackageInfo(context, pmName, 0);
                if (packageInfo != null) {
                    long versionCode;
                    // getLongVersionCode exists from API 28 and includes the major version bits;
                    // older levels only have the int versionCode field.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        versionCode = packageInfo.getLongVersionCode();
                    } else {
                        versionCode = packageInfo.versionCode;
                    }
                    DefaultLogger.getLogger().info(StringDecoder.decode("", "") + versionCode);
                    return versionCode >= 1;
                } else {
                    DefaultLogger.getLogger().debug(StringDecoder.decode("", ""));
                }
            } catch (Throwable e) {
                DefaultLogger.getLogger().logLevelThrowable(1, StringDecoder.decode("", ""), e, pmName);
            }
            return false;
        }
    };

    public FallbackIdSource(IdSource fallback) {
        this.fallback = fallback;
    }

    @Override
    public Result queryId(@NonNull final Context context) {
        if (fallback != null && !versionCheck.get()) {
            return fallback.queryId(context);
        }
        final Intent intent = new Intent();
        intent.setComponent(new ComponentName(StringDecoder.decode("", ""),
                StringDecoder.decode("", "")));
        intent.setAction(StringDecoder.decode("", ""));

        // The start time is kept so the transformer can log how long it took to reach the service
        // and hash the signature.
        final long startTime = System.currentTimeMillis();
        DefaultLogger.getLogger().info(StringDecoder.decode("", ""));
        // 绑定服务，以包名和签名摘要获取 id
        String id = new ServiceCall<>(context, intent, new ServiceCall.Transformer<ListenerService, String>() {


            @Override
            public ListenerService asInterface(IBinder iBinder) {
                return ListenerService.ListenerServiceStub.asInterface(iBinder);
            }

            @Override
            public String call(ListenerService service) throws RemoteException {
                if (service != null) {
                    String fingerprint = computeSignatureHash(context);
                    DefaultLogger.getLogger().info(KeyBuilder.pair(StringDecoder.decode("", ""), fingerprint));
                    // An empty or null hash skips the transaction, so call returns null and the
                    // result id ends up null.
                    if (!TextUtils.isEmpty(fingerprint)) {
                        DefaultLogger.getLogger().info(KeyBuilder.begin(StringDecoder.decode("", ""))
                                .append(System.currentTimeMillis() - startTime).toString());
                        final String pmName = context.getPackageName();
                        String suffix = StringDecoder.decode("", "");
                        ListenerService.ListenerServiceStub.ListenerServiceProxy proxy = (ListenerService.ListenerServiceStub.ListenerServiceProxy) service;
                        Parcel data = Parcel.obtain();
                        Parcel reply = Parcel.obtain();
                        try {
                            data.writeInterfaceToken(StringDecoder.decode("", ""));
                            // Package name, hash and suffix are written in that order, which must
                            // match what transaction 1 on the service reads.
                            data.writeString(pmName);
                            data.writeString(fingerprint);
                            data.writeString(suffix);
                            proxy.remote.transact(1, data, reply, 0);
                            reply.readException();
                            return reply.readString();
                        } finally {
                            reply.recycle();
                            data.recycle();
                        }
                    }
                }
                return null;
            }
        }).execute();
        Result result = new Result();
        result.id = id;
        return result;
    }

    @Override
    public boolean isSupported(Context context) {
        if (context == null) {
            return false;
        }
        // Unlike queryId and getName, this passes the context to the check.
        boolean version = versionCheck.get(context);
        DefaultLogger.getLogger().info(StringDecoder.decode("", "") + version);
        if (fallback != null && !version) {
            // fallback.isSupported is called twice, once for the log and once for the return
            // value.
            DefaultLogger.getLogger().info(KeyBuilder.begin(StringDecoder.decode("", "")).append(fallback.isSupported(context)).toString());
            return fallback.isSupported(context);
        }
        return version;
    }

    @Override
    public String getName() {
        if (fallback != null && !versionCheck.get()) {
            return fallback.getName();
        }
        return StringDecoder.decode("", "");
    }

    /**
     * Returns the lowercase hex digest of the app's first signing certificate, or null when the
     * package info, the signatures or the digest cannot be obtained. Failures are logged, not
     * thrown.
     */
    public final String computeSignatureHash(Context context) {
        PackageInfo info = null;
        try {
            info = PackageUtils.getPackageInfo(context, context.getPackageName(), PackageManager.GET_SIGNATURES);
        } catch (Throwable throwable) {
            DefaultLogger.getLogger().logLevelThrowable(1, StringDecoder.decode("", ""), throwable);
        }
        Signature[] signatures = null;
        if (info != null) {
            signatures = info.signatures;
        }
        if (signatures != null && signatures.length > 0) {
            byte[] signByte = signatures[0].toByteArray();
            try {
                MessageDigest md = MessageDigest.getInstance(StringDecoder.decode("", ""));
                if (md != null) {
                    byte[] bNoBuGuan = md.digest(signByte);
                    StringBuilder builder = new StringBuilder();
                    for (byte b : bNoBuGuan) {
                        // Adding 0x100 forces three hex digits, so dropping the first one keeps a
                        // leading zero. Byte 0x0A gives "10a" and then "0a"; byte -1 masks to
                        // 0xFF, gives "1ff" and then "ff".
                        builder.append(Integer.toHexString(0x0100 + (b & 0x00FF)).substring(1, 3));
                    }
                    return builder.toString();
                }
            } catch (Throwable throwable) {
                DefaultLogger.getLogger().logLevelThrowable(1, StringDecoder.decode("", ""), throwable);
            }
        }
        return null;
    }
}
