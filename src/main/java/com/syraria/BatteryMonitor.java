package com.syraria;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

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
            Intent registerReceiver = appContext.registerReceiver(null, filter);
            String levelKey = StringResolver.decode("", "");
            plugType = 0;
            level = registerReceiver.getIntExtra(levelKey, 0);
            scale = registerReceiver.getIntExtra(StringResolver.decode("", ""), 0);
            voltage = registerReceiver.getIntExtra(StringResolver.decode("", ""), 0);
            int rawStatus = registerReceiver.getIntExtra(StringResolver.decode("", ""), 0);
            // 2 -> 1, 3 or 4 -> 0, 5 -> 2, anything else -> -1
            status = -1;
            if (rawStatus == 2) {
                status = 1;
            } else if (rawStatus == 3 || rawStatus == 4) {
                status = 0;
            } else if (rawStatus == 5) {
                status = 2;
            }
            int rawPlugType = registerReceiver.getIntExtra(StringResolver.decode("", ""), 0);
            if (rawPlugType == 1) {
                plugType = 1;
            } else if (rawPlugType == 2) {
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
        } catch (Throwable th2) {
        }
        return batteryInfo;
    }
}
