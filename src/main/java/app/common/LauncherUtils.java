/*
 * Lists the apps a launcher can start and reads the CPU temperature. The list comes from asking
 * the package manager for MAIN/LAUNCHER activities. The temperature comes from a sysfs file that
 * gives millidegrees.
 */
package app.common;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.applist.AppEntry;

/**
 * 桌面应用与 CPU 信息
 */
public class LauncherUtils {

    /**
     * The CPU's thermal zone: its temperature in millidegrees Celsius.
     */
    public static File cpuThermalZone = new File("/sys/class/thermal/thermal_zone0/temp");

    /**
     * 桌面上可启动的应用: label, icon, package and the launcher entry's priority
     */
    public static List<AppEntry> getLauncherApps(Context context) {
        PackageManager packageManager = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        List<AppEntry> apps = new ArrayList<>();
        // One entry is made per launcher activity. A package with two such activities therefore
        // appears twice.
        for (ResolveInfo info : packageManager.queryIntentActivities(intent, 0)) {
            AppEntry app = new AppEntry();
            // Ids run 0, 1, 2 in the order the package manager returns the activities. They can
            // differ from one call to the next.
            app.id = apps.size();
            app.label = String.valueOf(info.loadLabel(packageManager));
            app.icon = info.loadIcon(packageManager);
            app.packageName = info.activityInfo.packageName;
            app.priority = info.priority;
            apps.add(app);
        }
        return apps;
    }

    /**
     * CPU 温度 (°C), 0 when the thermal zone can't be read
     */
    public static float getCpuTemperature() {
        try (BufferedReader reader = new BufferedReader(new FileReader(cpuThermalZone))) {
            // A reading of 45000 becomes 45.0. An empty file gives a null line, and a bad number
            // fails to parse; the RuntimeException catch turns both into 0.
            return Integer.parseInt(reader.readLine().trim()) / 1000f;
        } catch (IOException | RuntimeException e) {
            return 0;
        }
    }
}
