/*
 * Finds the name of the current process, first by reading the first line of a file at a fixed
 * path, then, on any failure, by matching the current pid among the activity manager's running
 * processes. It returns null when neither way yields a name. isMainProcess compares the result
 * with the package name, which Android uses as the default name of an app's main process.
 */
package app.util;

import android.app.ActivityManager;
import android.content.Context;

import app.util.StringKeys.StringDecoder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

public class ProcessNames
{
    public static String getProcessName(Context context) {
        try {
            File file = new File(StringDecoder.decode("", ""));
            BufferedReader reader = new BufferedReader(new FileReader(file));
            // An empty file makes readLine return null and trim throw, which also leads to the
            // fallback below.
            String processName = reader.readLine().trim();
            reader.close();
            return processName;
        } catch (Exception e) {
            e.printStackTrace();
            // Fall back to the running processes known to the activity manager
            int pid = android.os.Process.myPid();
            ActivityManager manager = (ActivityManager) context.getSystemService(StringDecoder.decode("", ""));
            if (manager != null) {
                for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
                    if (processInfo.pid == pid) {
                        return processInfo.processName;
                    }
                }
            }
            return null;
        }
    }

    public static boolean isMainProcess(Context context) {
        String processName = getProcessName(context);
        // A null name counts as not the main process.
        return processName != null && processName.equals(context.getPackageName());
    }
}
