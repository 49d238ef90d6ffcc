/*
 * Reads battery state into public fields. load() fetches the sticky battery intent, copies the raw
 * level, scale and temperature, and maps the status, health and plug codes from BatteryManager
 * constants to strings. readCpuTemperature is separate and stateless: it reaches a temperature
 * value through reflection on classes whose names come from StringDecoder. The fields hold
 * meaningful values only after load() has run.
 */
package com.dorlarex.libui.utils;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.util.Log;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import strings.StringDecoder;

public class BatteryInfo {
    public static final String TAG = StringDecoder.decode("", "");

    public String technology;
    public int level;
    public int scale;
    public double temperature;
    public String status;
    public String health;
    public String plugged;

    /**
     * Loads one class by name and builds it with its Context constructor, then calls a no-argument
     * method, looked up on a second class, against that instance. The method's result must be a
     * boxed Double for the cast to succeed. Any failure (a missing class or method, or a bad cast)
     * is printed, and "0.0" is returned.
     */
    public static String readCpuTemperature(Context context) {
        double cpuTemperature = 0;
        StringDecoder.decode("", "");
        String deviceClassName = StringDecoder.decode("", "");
        String temperatureClassName = StringDecoder.decode("", "");
        String temperatureMethodName = StringDecoder.decode("", "");
        try {
            Class<?> deviceClass = Class.forName(deviceClassName);
            Constructor<?> ctor = deviceClass.getConstructor(Context.class);
            Object deviceObj = ctor.newInstance(context);
            Class<?> temperatureClass = Class.forName(temperatureClassName);
            Method m = temperatureClass.getMethod(temperatureMethodName);
            cpuTemperature = (double) m.invoke(deviceObj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return String.valueOf(cpuTemperature);
    }

    /**
     * Passing a null receiver makes registerReceiver return the last sticky broadcast that matches
     * the filter, without subscribing to later updates.
     */
    public void load(Context context) {
        Intent intent = context.registerReceiver(null, new IntentFilter(StringDecoder.decode("", "")));
        technology = intent.getStringExtra(
                StringDecoder.decode("", ""));
        // An absent or empty technology string is replaced by a fixed fallback.
        if(technology == null || technology.equals("")) {
            technology = StringDecoder.decode("", "");
        }
        // level is raw, and the percentage is level/scale, e.g. 45 of 100. Both default to 0 when
        // the extra is absent.
        level = intent.getIntExtra(StringDecoder.decode("", ""),0);
        scale = intent.getIntExtra(StringDecoder.decode("", ""),0);
        // The extra is an integer in tenths of a degree, so dividing by 10.0 turns 287 into 28.7.
        temperature = intent.getIntExtra(StringDecoder.decode("", ""),0)/10.0;
        // A status code not listed here leaves status at its previous value (null before the first
        // load), since there is no default branch.
        switch(intent.getIntExtra(StringDecoder.decode("", ""),0)){
            case BatteryManager.BATTERY_STATUS_CHARGING:
                status = StringDecoder.decode("", "");
                break;
            case BatteryManager.BATTERY_STATUS_DISCHARGING:
                status = StringDecoder.decode("", "");
                break;
            case BatteryManager.BATTERY_STATUS_FULL:
                status = StringDecoder.decode("", "");
                break;
            case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                status = StringDecoder.decode("", "");
                break;
            case BatteryManager.BATTERY_STATUS_UNKNOWN:
                status = StringDecoder.decode("", "");
                break;
        }
        Log.d(TAG, StringDecoder.decode("", "")
                + status);
        // As with status, an unlisted health code leaves health unchanged.
        switch(intent.getIntExtra(StringDecoder.decode("", ""),0)){
            case BatteryManager.BATTERY_HEALTH_COLD:
                health = StringDecoder.decode("", "");
                break;
            case BatteryManager.BATTERY_HEALTH_DEAD:
                health = StringDecoder.decode("", "");
                break;
            case BatteryManager.BATTERY_HEALTH_GOOD:
                health = StringDecoder.decode("", "");
                break;
            case BatteryManager.BATTERY_HEALTH_OVERHEAT:
                health = StringDecoder.decode("", "");
                break;
            case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
                health = StringDecoder.decode("", "");
                break;
            case BatteryManager.BATTERY_HEALTH_UNKNOWN:
                health = StringDecoder.decode("", "");
                break;
            case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE:
                health = StringDecoder.decode("", "");
                break;
        }
        Log.d(TAG,
                StringDecoder.decode("", "") + health);
        // Unlike status and health, any code other than AC, USB or wireless, including 0 for
        // unplugged, goes to the default branch.
        switch(intent.getIntExtra(StringDecoder.decode("", ""),0)){
            case BatteryManager.BATTERY_PLUGGED_AC:
                plugged = StringDecoder.decode("", "");
                break;
            case BatteryManager.BATTERY_PLUGGED_USB:
                plugged = StringDecoder.decode("", "");
                break;
            case BatteryManager.BATTERY_PLUGGED_WIRELESS:
                plugged = StringDecoder.decode("", "");
                break;
            default:
                plugged = StringDecoder.decode("", "");
                break;
        }
        Log.d(TAG, StringDecoder.decode("", "") + plugged);
    }
}
