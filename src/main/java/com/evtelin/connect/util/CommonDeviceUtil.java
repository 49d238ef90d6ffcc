/*
 * Gathers device facts from Android settings, Build constants, reflection and network interfaces,
 * and getDeviceData assembles them into one DeviceData. The settings readers need ContextLocal to
 * already hold a Context. The reflective and network readers catch their failures and return an
 * empty string or false, while the settings readers have no catch. getDeviceData calls getOs
 * twice, so the OS it records and the version reader it picks come from two separate checks.
 */
package com.evtelin.connect.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.evtelin.connect.cache.ContextLocal;
import com.evtelin.connect.enums.OsEnum;
import com.evtelin.connect.vo.DeviceData;

import StringKeys.StringDecoder;

import java.lang.reflect.Method;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

@SuppressWarnings({"unchecked", "ConstantConditions", "NullableProblems"})
public class CommonDeviceUtil {

    /**
     * 获取设备id
     */
    public static String getAndroidId() {
        // Reads a value from Settings.System under a decoded key, using the content resolver of
        // the Context held by ContextLocal. The resolver's result is returned unchanged, so it is
        // null when the key has no value.
        return Settings.System.getString(ContextLocal.getContext().getContentResolver(),
                StringDecoder.decode("", ""));
    }

    /**
     * 获取设备品牌
     */
    public static String getBrand() {
        return Build.BRAND;
    }

    /**
     * 获取设备型号
     */
    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * 获取安卓系统版本
     */
    public static String getAndroidVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 获取鸿蒙系统版本
     */
    public static String getHarmonyVersion() {
        try {
            // Looks up a class by a decoded name, then calls its one-String-argument method with a
            // decoded argument. The Class object is passed as the receiver, so the call succeeds
            // only if that method is static; otherwise it throws, and the catch below handles it.
            Class<?> targetClass = Class.forName(StringDecoder.decode("", ""));
            Method getter = targetClass.getDeclaredMethod(StringDecoder.decode("", ""), String.class);
            String version = (String) getter.invoke(targetClass, StringDecoder.decode("", ""));
            // A null result falls through to the empty string, the same as any failure.
            if (version != null) {
                return version;
            }
        } catch (Throwable e) {
            // Any Throwable, such as a missing class or method, is logged with its cause, and ""
            // is returned.
            ConnectLogUtil.output(e, StringDecoder.decode("", ""));
        }
        return "";
    }

    /**
     * 获取ipv6地址
     */
    public static String getIpv6() {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            while (interfaces.hasMoreElements()) {
                NetworkInterface networkInterface = interfaces.nextElement();
                // Interfaces that are down, and loopback interfaces, are skipped.
                if ( networkInterface.isUp() && !networkInterface.isLoopback()) {
                    Enumeration<InetAddress> addresses = networkInterface.getInetAddresses();
                    while (addresses.hasMoreElements()) {
                        InetAddress address = addresses.nextElement();
                        // The first IPv6 address that is not link-local, found in enumeration
                        // order, is returned, so fe80:: addresses never win.
                        if ( address instanceof Inet6Address && ! address.isLinkLocalAddress()) {
                            return address.getHostAddress();
                        }
                    }
                }
            }
        }catch (Exception e) {
            // The exception is not passed to the logger, so this is written at info level.
            ConnectLogUtil.output(StringDecoder.decode("", ""));
        }
        return "";
    }

    /**
     * 获取系统类型
     */
    public static OsEnum getOs() {
        // HarmonyOS detection takes priority, and every other device reports ANDROID.
        if (isHarmonyOs()) {
            return OsEnum.HARMONYOS;
        }
        return OsEnum.ANDROID;
    }

    /**
     * 判断是否设置代理模式
     */
    public static boolean getProxyPatternStatus() {
        String numericProperty = System.getProperty(StringDecoder.decode("", ""));
        // A missing or blank numeric property counts as 0, which forces false. Any other value
        // must parse as an int, or Integer.parseInt throws out to the caller.
        int numericValue = (numericProperty != null && !numericProperty.trim().isEmpty()) ? Integer.parseInt(numericProperty) : 0;
        String textProperty = System.getProperty(StringDecoder.decode("", ""));
        // True only when the text property is non-blank and the numeric value is non-zero. For
        // example, a numeric value of "0" gives false even when the text property is set.
        return textProperty != null && !textProperty.trim().isEmpty() && numericValue != 0;
    }

    /**
     * 判断是否设置USB模式
     */
    public static boolean getUsbPatternStatus() {
        // Reads a Settings.Global int under a decoded key, defaulting to 0 when the key is absent.
        // Only the value 1 counts as enabled, so 2 gives false.
        return Settings.Global.getInt(ContextLocal.getContext().getContentResolver(),
                StringDecoder.decode("", ""), 0) == 1;
    }

    /**
     * 判断是否启用开发者模式
     */
    public static boolean getDeveloperModeStatus() {
        // Uses the same rule as the USB check: an absent key becomes 0, and only 1 means enabled.
        return Settings.Global.getInt(ContextLocal.getContext().getContentResolver(),
                StringDecoder.decode("", ""), 0) == 1;
    }

    /**
     * 获取设备数据
     */
    public static DeviceData getDeviceData() {
        DeviceData deviceData = new DeviceData();
        deviceData.setDeviceId(getAndroidId());
        deviceData.setBrand(getBrand());
        deviceData.setModel(getModel());
        deviceData.setOsEnum(getOs());

        // getOs runs its reflection check a second time here to pick the version source.
        switch (getOs()) {
            case ANDROID:
                deviceData.setVersion(getAndroidVersion());
                break;
            case HARMONYOS:
                deviceData.setVersion(getHarmonyVersion());
                break;
        }

        deviceData.setOsVn(getProxyPatternStatus());
        deviceData.setOsUsb(getUsbPatternStatus());
        deviceData.setOsDev(getDeveloperModeStatus());
        deviceData.setIpv6(getIpv6());

        return deviceData;
    }

    /**
     * 判断是否为鸿蒙系统
     */
    public static boolean isHarmonyOs() {
        try {
            Class<?> reflectClass = Class.forName(StringDecoder.decode("", ""));
            // Calls a no-argument method on a class looked up by a decoded name, with the Class
            // object as the receiver.
            Object value = reflectClass.getMethod(StringDecoder.decode("", "")).invoke(reflectClass);
            if (value == null) {
                return false;
            }
            // The test is whether the decoded reference text begins with the lowercased value, so
            // a value that is any prefix of that text also counts as a match.
            return StringDecoder.decode("", "").startsWith(String.valueOf(value).toLowerCase());
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * 是否包含sim卡
     */
    public boolean hasSimCard(Context context) {
        // This is an instance method, unlike the rest of the class. The service obtained under a
        // decoded name is cast to TelephonyManager.
        TelephonyManager manager = (TelephonyManager)context.getSystemService(StringDecoder.decode("", ""));
        boolean result = false;
        // Every SIM state other than SIM_STATE_ABSENT, including unknown or not-ready states,
        // counts as having a SIM card.
        switch (manager.getSimState()) {
            case TelephonyManager.SIM_STATE_ABSENT:
                result = false;
                break;
            default:
                result = true;
                break;
        }
        return result;
    }

}
