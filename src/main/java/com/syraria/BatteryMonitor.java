package com.syraria;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import text.StringResolver;

public class BatteryMonitor {
    public static Context appContext;

    public static class InstanceHolder {
        public static final BatteryMonitor INSTANCE = new BatteryMonitor();
    }

    public synchronized BatteryInfo readBatteryInfo() {
        BatteryInfo batteryInfo = null;
        int plugType;
        int level;
        int scale;
        int voltage;
        int status;
        try {
            IntentFilter filter = new IntentFilter(StringResolver.decode("", ""));
            Intent batteryStatus = appContext.registerReceiver(null, filter);
            String levelKey = StringResolver.decode("", "");
            plugType = 0;
            level = batteryStatus.getIntExtra(levelKey, 0);
            scale = batteryStatus.getIntExtra(StringResolver.decode("", ""), 0);
            voltage = batteryStatus.getIntExtra(StringResolver.decode("", ""), 0);
            int rawStatus = batteryStatus.getIntExtra(StringResolver.decode("", ""), 0);
            // charging -> 1, discharging or not charging -> 0, full -> 2, anything else -> -1
            status = -1;
            if (rawStatus == BatteryManager.BATTERY_STATUS_CHARGING) {
                status = 1;
            } else if (rawStatus == BatteryManager.BATTERY_STATUS_DISCHARGING || rawStatus == BatteryManager.BATTERY_STATUS_NOT_CHARGING) {
                status = 0;
            } else if (rawStatus == BatteryManager.BATTERY_STATUS_FULL) {
                status = 2;
            }
            int rawPlugType = batteryStatus.getIntExtra(StringResolver.decode("", ""), 0);
            if (rawPlugType == BatteryManager.BATTERY_PLUGGED_AC) {
                plugType = 1;
            } else if (rawPlugType == BatteryManager.BATTERY_PLUGGED_USB) {
                plugType = 2;
            }
            batteryInfo = new BatteryInfo();
        } catch (Throwable th) {
            return batteryInfo;
        }
        try {
            batteryInfo.level = level;
            batteryInfo.scale = scale;
            batteryInfo.status = status;
            batteryInfo.voltage = voltage;
            batteryInfo.plugType = plugType;
            batteryInfo.timestamp = System.currentTimeMillis();
        } catch (Throwable th) {
        }
        return batteryInfo;
    }
}
