package com.syraria;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.umeng.commonsdk.utils.UMUtils;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.FileReader;
import java.util.Iterator;
import java.util.List;

import text.StringResolver;

public class DeviceUtils {
    public static String brand;
    public static String model;
    public static String board;
    public static String processName;

    public static String getBoard() {
        if (TextUtils.isEmpty(board)) {
            board = Build.BOARD;
        }
        return board;
    }

    public static String getBrand() {
        if (TextUtils.isEmpty(brand)) {
            brand = Build.BRAND;
            if (TextUtils.isEmpty(brand)) {
                brand = Build.MANUFACTURER;
            }
        }
        return brand;
    }

    public static String getModel() {
        if (TextUtils.isEmpty(model)) {
            model = Build.MODEL;
        }
        return model;
    }

    public static boolean hasPermission(Context context) {
        return UMUtils.checkPermission(context, StringResolver.decode("", ""));
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable th) {
            }
        }
    }

    public static boolean isMainProcess(Context context) {
        try {
            String currentName = getProcessName(context);
            String packageName = context.getApplicationContext().getPackageName();
            if (!TextUtils.isEmpty(currentName) && !TextUtils.isEmpty(packageName) && currentName.equals(packageName)) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    public static Object getPackageInfoSafely(Object packageManager, String packageName, int flags) {
        try {
            return ((PackageManager) packageManager).getPackageInfo(packageName, flags);
        } catch (Throwable th) {
            return null;
        }
    }

    public static String getProcessName(Context context) {
        if (TextUtils.isEmpty(processName)) {
            try {
                String currentName = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? Application.getProcessName() : "";
                if (TextUtils.isEmpty(currentName)) {
                    int myPid = android.os.Process.myPid();
                    String procName = readProcFile(myPid);
                    if (!TextUtils.isEmpty(procName)) {
                        processName = procName;
                    } else {
                        ActivityManager activityManager = (ActivityManager) context.getSystemService(StringResolver.decode("", ""));
                        if (activityManager != null) {
                            List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
                            if (runningAppProcesses != null && runningAppProcesses.size() > 0) {
                                Iterator<ActivityManager.RunningAppProcessInfo> it = runningAppProcesses.iterator();
                                while (true) {
                                    if (!it.hasNext()) {
                                        break;
                                    }
                                    ActivityManager.RunningAppProcessInfo next = it.next();
                                    if (next.pid == myPid) {
                                        processName = next.processName;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                } else {
                    processName = currentName;
                }
            } catch (Throwable th) {
            }
        }
        return processName;
    }

    public static String readProcFile(int pid) {
        BufferedReader bufferedReader = null;
        String line;
        try {
            bufferedReader = new BufferedReader(new FileReader(StringResolver.decode("", "") + pid + StringResolver.decode("", "")));
            line = bufferedReader.readLine();
            if (!TextUtils.isEmpty(line)) {
                line = line.trim();
            }
        } catch (Throwable th) {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (Throwable closeError) {
                }
            }
            return null;
        }
        try {
            bufferedReader.close();
        } catch (Throwable th) {
        }
        return line;
    }
}
