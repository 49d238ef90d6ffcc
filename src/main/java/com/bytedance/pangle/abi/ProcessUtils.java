/*
 * Finds the name of the current process, caches it and answers questions about it. getProcessName
 * tries three sources in turn: Application.getProcessName on API 28 and later, then a static
 * method reached by reflection, then readProcessName, which reads a per-process file.
 * isMainProcess builds on that name, and getProcessSuffix works on a package name; both compare
 * against decoded marker strings.
 */
package com.bytedance.pangle.abi;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.pangle.log.ZeusLogger;
import com.bytedance.pangle.util.MethodUtils;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import strings.StringDecoder;

/**
 * process相关的工具类
 */
public final class ProcessUtils {
    private static String processName;
    private static List<String> processNameList = new CopyOnWriteArrayList<String>();



    /**
     * Only a non-empty cached name is reused, so a null or empty result leads to a fresh lookup on
     * the next call.
     */
    public static String getProcessName() {
        if (!TextUtils.isEmpty(processName)) {
            return processName;
        }
        try {
            // On API 28 and later this branch returns without trying the other sources, even when
            // the name it got is empty; only a thrown error falls through.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                String procName = Application.getProcessName();
                if (!TextUtils.isEmpty(procName)) {
                    processName = procName;
                }
                return processName;
            }
        } catch (Throwable e) {
            //ignore
        }

        try {
            Class<?> activityThreadClass = Class.forName(StringDecoder.decode("", ""));
            // Any result, empty or not, is returned here; only an exception moves on to reading
            // the file.
            String procName = (String) MethodUtils.invokeStaticMethod(activityThreadClass,
                    StringDecoder.decode("", ""));
            if (!TextUtils.isEmpty(procName)) {
                processName = procName;
            }
            return processName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        processName = readProcessName();
        return processName;
    }


    private static String readProcessName() {
        BufferedReader bufferedReader = null;
        String readProcessName = null;
        try {
            // The file path is a decoded prefix, then the pid, then a decoded suffix, and it is
            // read with a decoded charset name.
            bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(
                    new StringBuilder(StringDecoder.decode("", "")).append(android.os.Process.myPid())
                            .append(StringDecoder.decode("", "")).toString()),
                    StringDecoder.decode("", "")));
            StringBuilder stringBuilder = new StringBuilder();
            while (true) {
                int read = bufferedReader.read();
                // read returns -1 at end of stream and 0 for a NUL character, so the name ends at
                // whichever comes first.
                if (read <= 0) {
                    break;
                }
                stringBuilder.append((char) read);
            }
            if (ZeusLogger.isDebug()) {
                ZeusLogger.d(StringDecoder.decode("", ""), new StringBuilder
                        (StringDecoder.decode("", "")).append(stringBuilder.toString()).toString());
            }
            readProcessName = stringBuilder.toString();
        } catch (Throwable th) {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (Exception e) {
                }
            }
            // On any error the reader is closed and null is returned, and getProcessName then
            // stores that null as the cached name.
            return null;
        }
        try {
            bufferedReader.close();
        } catch (Exception e) {
        }
        return readProcessName;
    }

    public static boolean isMainProcess(Context context) {
        String processName = getProcessName();
        // A name containing the decoded marker is treated as a secondary process and never as the
        // main one.
        if (processName != null && processName.contains(StringDecoder.decode("", ""))) {
            return false;
        }
        // Otherwise the process is the main one only when its name equals the package name
        // exactly; a null name gives false.
        return processName != null && processName.equals(context.getPackageName());
    }

    public static String getProcessSuffix(String pkgName) {
        if (!TextUtils.isEmpty(pkgName) && pkgName.contains(StringDecoder.decode("", ""))) {
            // String.split takes a regular expression; index 1 is the text between the first match
            // and any second match.
            return pkgName.split(StringDecoder.decode("", ""))[1];
        } else {
            return StringDecoder.decode("", "");
        }
    }
}
