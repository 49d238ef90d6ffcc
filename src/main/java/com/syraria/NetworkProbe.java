/*
 * Gathers network facts for the stats beacon and does small file chores. The network getters
 * report the connected Wi-Fi's SSID and BSSID, the mobile operator code, and the active network's
 * type and subtype names. The file helpers write or append bytes, read a whole file as text, and
 * delete a directory tree. The static appContext is shared state: SdkDataReporter.start sets it,
 * and getContext reads it back. The other methods take their Context as an argument. File errors
 * are printed and swallowed, never thrown.
 */
package com.syraria;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Network and file helpers of the stats beacon.
 */
public class NetworkProbe {
    /**
     * SdkDataReporter.start sets this to the application context before it registers the receiver.
     * Until then it is null, so getContext returns null if called earlier.
     */
    public static Context appContext;

    public static Context getContext() {
        return appContext;
    }

    /**
     * There is no null check, so a null context throws NullPointerException. Only this exact
     * permission counts; unlike PermissionUtils.checkWithRationale, no alternative is tried.
     */
    public static boolean hasPermission(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** The connected Wi-Fi's SSID and BSSID. */
    public static String[] getWifiSsidAndBssid(Context context) {
        // WifiManager is taken from the application context, not from the context passed in. A
        // null connection info still yields a two-slot array, holding two nulls, so callers can
        // index both slots without a length check.
        WifiInfo info = ((WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo();
        return info == null ? new String[]{null, null} : new String[]{info.getSSID(), info.getBSSID()};
    }

    /** The mobile network's kind, such as LTE. */
    public static String describeNetwork(NetworkInfo info) {
        // A null info gives null here, not an empty string as in getNetworkTypeAndSubtype.
        return info == null ? null : info.getSubtypeName();
    }

    /** The mobile operator (MCC and MNC). */
    public static String getMobileDetail(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // The operator string joins the three-digit MCC and the two- or three-digit MNC. A missing
        // TelephonyManager gives null.
        return manager == null ? null : manager.getNetworkOperator();
    }

    /** The active network's type and subtype names; empty when none is connected. */
    public static String[] getNetworkTypeAndSubtype(Context context) {
        // When no network is active, this returns two empty strings rather than nulls, unlike
        // getWifiSsidAndBssid.
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info == null ? new String[]{"", ""} : new String[]{info.getTypeName(), info.getSubtypeName()};
    }

    /**
     * With append false the file is truncated first. Try-with-resources closes the stream even
     * when write fails, but the caller cannot learn of the failure.
     */
    public static void writeFile(File file, byte[] data, boolean append) {
        try (FileOutputStream out = new FileOutputStream(file, append)) {
            out.write(data);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** The file's text, or null when there is no such file. */
    public static String readFileToString(File file) {
        try {
            // Bytes are decoded with the platform default charset. A missing path, a directory and
            // a read error all give null, so null does not tell them apart.
            return file.isFile() ? new String(Files.readAllBytes(file.toPath())) : null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Deletion is depth-first: children go before their parent, because File.delete fails on a
     * non-empty directory. listFiles returns null for a plain file, which ends the recursion. Each
     * delete result is ignored.
     */
    public static void deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }
}
