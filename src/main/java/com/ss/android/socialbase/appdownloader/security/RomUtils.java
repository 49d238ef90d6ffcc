package com.ss.android.socialbase.appdownloader.security;

import android.os.Build;
import android.text.TextUtils;

import com.ss.android.socialbase.downloader.constants.ManufacturerKeys;

import java.util.Locale;

/** The device's ROM, from its manufacturer and brand. */
public class RomUtils {
    private static boolean isVendor(String vendor) {
        return contains(Build.MANUFACTURER, vendor) || contains(Build.BRAND, vendor);
    }

    private static boolean contains(String value, String vendor) {
        return value != null && value.toLowerCase(Locale.ROOT).contains(vendor);
    }

    public static boolean isEmui() {
        return isVendor("huawei") || isVendor("honor");
    }

    public static boolean isOppo() {
        return isVendor("oppo");
    }

    public static boolean isVivo() {
        return isVendor("vivo");
    }

    public static boolean isSmartisan() {
        return isVendor("smartisan");
    }

    /** Whether the device is of the manufacturer that the host set up (ManufacturerKeys). */
    public static boolean isRomKeyMatched() {
        return !TextUtils.isEmpty(ManufacturerKeys.manufacturer) && isVendor(ManufacturerKeys.manufacturer.toLowerCase(Locale.ROOT));
    }

    /** The ROM's name, from the checks above ("" for another ROM). */
    public static String getRomName() {
        return isEmui() ? "EMUI" : isOppo() ? "ColorOS" : isVivo() ? "Funtouch" : isSmartisan() ? "Smartisan" : "";
    }

    /** The build's display id, which names the ROM's version. */
    public static String getRomPropValue() {
        return Build.DISPLAY;
    }

    public static boolean isHarmonyOs() {
        try {
            Class.forName("ohos.app.Application");
            return true;
        } catch (Throwable e) {
            return false;
        }
    }
}
