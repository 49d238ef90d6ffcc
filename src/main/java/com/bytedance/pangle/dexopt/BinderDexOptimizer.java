/*
 * Compiles a plugin's APK ahead of time by asking the system package manager to do it, reaching
 * the package manager service object and its binder through reflection on the app's
 * PackageManager. optimize first caches that service and binder in static fields. On Android Q and
 * R it then copies the plugin APK to a temporary path and reports it to the service through a
 * version-specific reflective call. It then sends a command over the binder up to three times
 * until the expected output file validates, and afterwards copies the output, deletes the
 * temporary APK and sends one more command.
 */
package com.bytedance.pangle.dexopt;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.ResultReceiver;

import com.bytedance.pangle.Zeus;
import com.bytedance.pangle.abi.StoragePaths;
import com.bytedance.pangle.util.FieldUtils;
import com.bytedance.pangle.util.FileUtils;
import com.bytedance.pangle.util.MethodUtils;
import com.bytedance.pangle.util.StreamUtils;

import decoder.StringDecoder;

import java.io.File;
import java.io.FileDescriptor;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class BinderDexOptimizer implements DexOptScheduler.DexOptStrategy {
    /**
     * Service object read from the PackageManager's field; it stays null if the manager is null or
     * the field is missing or unreadable, and then optimize skips the Q and R reporting call.
     */
    private static volatile Object packageManagerService;
    /**
     * Set only when a non-null binder is found; while it is null, transact in runShellCommand
     * throws inside its try and is swallowed, so the command is not sent.
     */
    private static volatile IBinder packageManagerBinder;

    /**
     * Result receiver written into each command parcel; it is built with a null handler, and
     * onReceiveResult only passes through to the superclass.
     */
    public static final class DexOptReceiver extends ResultReceiver {
        private OptListener listener = null;

        public DexOptReceiver() {
            super(null);
        }

        @Override
        public final void onReceiveResult(int resultCode, Bundle resultData) {
            super.onReceiveResult(resultCode, resultData);

        }
    }

    // Sends a shell command to the package manager service through its binder (shell command transaction).
    private static void runShellCommand(String[] commands) {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();

        // The parcel must hold, in the order the service reads them, the three standard
        // descriptors, the argument array, a null callback binder and the result receiver.
        _data.writeFileDescriptor(FileDescriptor.in);
        _data.writeFileDescriptor(FileDescriptor.out);
        _data.writeFileDescriptor(FileDescriptor.err);
        _data.writeStringArray(commands);
        _data.writeStrongBinder(null);

        DexOptReceiver resultReceiver = new DexOptReceiver();
        resultReceiver.writeToParcel(_data, 0);
        try {
            // Flags 0 makes a synchronous call. readException rethrows any error the service wrote
            // to the reply, but it is swallowed here, so a failed command shows only as a missing
            // or invalid output file in optimize.
            packageManagerBinder.transact(1598246212, _data, _reply, 0);
            _reply.readException();
        } catch (Exception ignore) {
        } finally {
            // Recycling in finally returns both pooled parcels even when transact or readException
            // throws.
            _data.recycle();
            _reply.recycle();
        }
    }

    /**
     * Reads a possibly private field reflectively and returns null on any failure instead of
     * throwing; accessibility is set back to false after a successful read.
     */
    private static Object readField(Field field, Object theInstance) {
        try {
            boolean accessible = field.isAccessible();
            if (!accessible) {
                field.setAccessible(true);
            }
            Object value = field.get(theInstance);
            field.setAccessible(false);
            return value;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Turns any reflective failure, such as the method being absent on this Android version, into
     * a null result; callers here ignore the result.
     */
    private static Object invokeSafely(final Object instance, final String methodName, final Object[] args, final Class<?>[] parameterTypes) {
        try {
            return MethodUtils.invokeMethod(instance, methodName, args, parameterTypes);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public final boolean optimize(String pluginId, int pluginVersion) {
        // init binder
        if (packageManagerBinder == null) {
            PackageManager packageManager = Zeus.getAppApplication().getPackageManager();
            // The field is looked up on the runtime class of the PackageManager; a null manager or
            // a missing field leaves both static fields unset, so the next call tries again.
            Field mField = packageManager == null ? null : FieldUtils.getField(packageManager.getClass(), StringDecoder.decode("", ""));
            if (mField != null) {
                packageManagerService = readField(mField, packageManager);
                // Only an IInterface value yields a binder; any other object stays in
                // packageManagerService while the binder remains null.
                if (packageManagerService instanceof IInterface) {
                    IBinder iBinder = ((IInterface) packageManagerService).asBinder();
                    if (iBinder != null) {
                        packageManagerBinder = iBinder;
                    }
                }
            }
        }

        if (pluginId != null) {
            // A copy failure is ignored, and the version-specific call and the retry loop still
            // use the temporary path.
            String libPath = StoragePaths.getApkPath(pluginId, pluginVersion);
            String soPath = StoragePaths.getTempApkPath(pluginId, pluginVersion);
            try {
                FileUtils.copyFile(libPath, soPath);
            } catch (Exception ignore) {
            }

            final String packageName = Zeus.getAppApplication().getPackageName();
            final String processName = DexFileHelper.getProcessName();
            // R takes a map from the temporary path to one decoded value, while Q takes two
            // single-element lists; any other API level skips this call.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.R) {
                if (packageManagerService != null && packageName != null && soPath != null && processName != null) {
                    final Map<String, String> soNeedDexMap = Collections.singletonMap(soPath, StringDecoder.decode("", ""));
                    Object[] args = new Object[]{packageName, soNeedDexMap, processName};
                    invokeSafely(packageManagerService, StringDecoder.decode("", ""), args,
                            new Class[]{String.class, Map.class, String.class});
                }
            } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                if (packageManagerService != null && packageName != null && soPath != null && processName != null) {
                    final String agentVpn = StringDecoder.decode("", "");
                    final List<String> agentVpnList = Collections.singletonList(agentVpn);
                    final List<String> soPaths = Collections.singletonList(soPath);
                    Object[] args = new Object[]{packageName, agentVpnList, soPaths, processName};
                    invokeSafely(packageManagerService, StringDecoder.decode("", ""), args,
                            new Class[]{String.class, List.class, List.class, String.class});
                }
            }
        }

        int tryCount = 1;
        boolean isSuccess = false;
        final String agentVpn2 = StringDecoder.decode("", "");
        String tempApkPath = StoragePaths.getTempApkPath(pluginId, pluginVersion);
        // Expected output: the temporary APK's name as rewritten by getFileName, placed inside the
        // temporary oat directory.
        String oatFilePath = new StringBuilder(StoragePaths.getTempOatDir(pluginId, pluginVersion)).append(File.separator).append(DexFileHelper.getFileName(tempApkPath)).toString();
        // Up to three attempts until the optimized file is present and valid.
        while (tryCount <= 3) {
            String[] cmdArray = new String[]{StringDecoder.decode("", ""), StringDecoder.decode("", ""), agentVpn2, StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""), Zeus.getAppApplication().getPackageName()};
            // Each attempt sends the same command, so isSuccess stays false only after three
            // checks of oatFilePath have failed.
            runShellCommand(cmdArray);
            if (DexFileHelper.checkDexFilesValid(oatFilePath)) {
                isSuccess = true;
                break;
            }
            tryCount++;
        }

        if (pluginId != null) {
            // Cleanup runs whether or not the check succeeded: copy the output, delete the
            // temporary APK, then send a final command.
            String pathPlugin = StoragePaths.getOatTargetPath(pluginId, pluginVersion);
            String pathLib = StoragePaths.getOatSourcePath(pluginId, pluginVersion);
            try {
                // Copy and delete failures are swallowed and do not change the result.
                StreamUtils.copyFile(pathLib, pathPlugin);
            } catch (Exception ignore) {
            }
            String pathOat = StoragePaths.getTempApkPath(pluginId, pluginVersion);
            try {
                File oatFile = new File(pathOat);
                if (oatFile.exists()) {
                    oatFile.delete();
                }
            } catch (Exception ignore) {
            }

            final String cmdArr[] = new String[]{StringDecoder.decode("", ""), Zeus.getAppApplication().getPackageName()};
            runShellCommand(cmdArr);
        }

        // The result reflects only the validity check, not the copy, the delete or the final
        // command.
        return isSuccess;

    }

    /**
     * Empty type; it is held only by DexOptReceiver's listener field.
     */
    public interface OptListener {
    }
}
