/*
 * Builds a JSON object of device attributes, wraps it, and caches the result as a URL-encoded
 * Base64 string. collectDeviceInfo fills the object key by key from Build fields, DeviceStatus,
 * Orange, SettingsReader and KWEGIDDFP. It then adds a CRC32 over the numbered values and hands
 * the JSON bytes to Orange.getMagicWrapper before encoding. getDeviceSerial tries several serial
 * sources in turn, steered by two static settings that applyConfig reads from a config object. A
 * ReentrantLock on the single instance makes concurrent callers wait for one build, and later
 * calls skip collection while the cached string is non-empty.
 */
package com.velbeno.kuaishou.addfp.android.device;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.Process;
import android.os.StatFs;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;

import com.velbeno.kuaishou.addfp.KWEGIDDFP;
import com.velbeno.kuaishou.addfp.ResponseDfpCallback;
import com.velbeno.kuaishou.addfp.android.Orange;
import com.velbeno.kuaishou.addfp.android.info.DeviceStatus;
import com.velbeno.kuaishou.addfp.android.info.MessageBuilder;
import com.velbeno.kuaishou.addfp.common.settings.SettingsReader;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;
import java.util.zip.CRC32;

import org.json.JSONObject;

public class DeviceInfoCollector {

    /**
     * Written only through setCachedId. collectDeviceInfo reads it through
     * InstanceHolder.INSTANCE, which is this same object because the private constructor allows
     * just the one instance.
     */
    private String cachedId;

    private DeviceInfoCollector() {
    }

    /**
     * Returns the cached string when it is non-empty, otherwise collects and stores it. allowRetry
     * permits one delayed re-read of the async value. A failure that escapes the inner handlers
     * stores a decoded fallback and calls responseDfpCallback.onFailed(-1, ...), so the callback
     * must be non-null for that path.
     */
    public String collectDeviceInfo(final Context context, final ResponseDfpCallback responseDfpCallback, boolean allowRetry) {
        System.currentTimeMillis();
        try {
            // The lock covers both the emptiness check and the build so two threads cannot build
            // at the same time. The finally block releases it on every path.
            lock.lock();
            if (TextUtils.isEmpty(encodedInfo)) {
                JSONObject json = new JSONObject();
                // Each key is a decoded string and each value goes through
                // MessageBuilder.encodeValue. The three Build fields pass through
                // getDeviceSerialCleaned first, which removes two decoded substrings and maps null
                // or empty to a default.
                json.put(StringKeys.StringDecoder.decode("", ""), MessageBuilder.encodeValue(getDeviceSerialCleaned(Build.MANUFACTURER)));
                json.put(StringKeys.StringDecoder.decode("", ""), MessageBuilder.encodeValue(getDeviceSerialCleaned(Build.BRAND)));
                json.put(StringKeys.StringDecoder.decode("", ""), MessageBuilder.encodeValue(getDeviceSerialCleaned(Build.MODEL)));
                json.put(StringKeys.StringDecoder.decode("", ""), MessageBuilder.encodeValue(getDeviceSerial(context)));
                // Each DeviceStatus query runs twice, once with false and once with true, and the
                // two results are stored under separate keys.
                json.put(StringKeys.StringDecoder.decode("", ""), MessageBuilder.encodeValue(DeviceStatus.queryBaseInfo(false)));
                json.put(StringKeys.StringDecoder.decode("", ""), MessageBuilder.encodeValue(DeviceStatus.queryBaseInfo(true)));
                json.put(StringKeys.StringDecoder.decode("", ""), MessageBuilder.encodeValue(DeviceStatus.queryExtendedInfo(false)));
                json.put(StringKeys.StringDecoder.decode("", ""), MessageBuilder.encodeValue(DeviceStatus.queryExtendedInfo(true)));
                // Wall-clock time minus time since boot gives the boot moment in milliseconds. For
                // example, now = 1,000,000 and elapsed = 400,000 gives 600,000. If the call
                // throws, the value stays 0.
                long bootTime = 0;
                try {
                    bootTime = System.currentTimeMillis() - SystemClock.elapsedRealtime();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                json.put(StringKeys.StringDecoder.decode("", ""), MessageBuilder.encodeValue(Long.toString(bootTime)));
                // The name passed to resolveValue comes from Base64-decoding a decoded string.
                // Flag 0 is Base64.DEFAULT.
                json.put(StringKeys.StringDecoder.decode("", ""), MessageBuilder.encodeValue(MessageBuilder.resolveValue(new String(Base64.decode(StringKeys.StringDecoder.decode("", ""), 0)))));
                json.put(StringKeys.StringDecoder.decode("", ""), MessageBuilder.encodeValue(MessageBuilder.resolveValue(new String(Base64.decode(StringKeys.StringDecoder.decode("", ""), 0)))));
                json.put(StringKeys.StringDecoder.decode("", ""), MessageBuilder.encodeValue(DeviceStatus.queryAuxInfo(false)));
                json.put(StringKeys.StringDecoder.decode("", ""), MessageBuilder.encodeValue(DeviceStatus.queryAuxInfo(true)));
                json.put(StringKeys.StringDecoder.decode("", ""), MessageBuilder.encodeValue(DeviceStatus.queryExtraInfo(false)));
                json.put(StringKeys.StringDecoder.decode("", ""), MessageBuilder.encodeValue(DeviceStatus.queryExtraInfo(true)));
                json.put(StringKeys.StringDecoder.decode("", ""), MessageBuilder.encodeValue(Orange.getInstance().gRdi()));
                String eGidLocal;
                try {
                    // Uses the singleton's cached id. An empty result or an exception falls back
                    // to a decoded default, so this key is always written.
                    eGidLocal = KWEGIDDFP.instance().getEGidLocal(context, InstanceHolder.INSTANCE.getCachedId(), false);
                    if (TextUtils.isEmpty(eGidLocal)) {
                        eGidLocal = StringKeys.StringDecoder.decode("", "");
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    eGidLocal = StringKeys.StringDecoder.decode("", "");
                }
                json.put(StringKeys.StringDecoder.decode("", ""), MessageBuilder.encodeValue(eGidLocal));
                json.put(StringKeys.StringDecoder.decode("", ""), MessageBuilder.encodeValue(SettingsReader.readValue(context)));
                String packageName;
                try {
                    // Removes two decoded substrings from the package name. Any exception, such as
                    // a null context, stores a decoded default instead.
                    packageName = context.getPackageName().replace(StringKeys.StringDecoder.decode("", ""), "");
                    packageName = packageName.replace(StringKeys.StringDecoder.decode("", ""), "");
                } catch (Throwable e) {
                    e.printStackTrace();
                    packageName = StringKeys.StringDecoder.decode("", "");
                }
                json.put(StringKeys.StringDecoder.decode("", ""), MessageBuilder.encodeValue(packageName));
                json.put(StringKeys.StringDecoder.decode("", ""), MessageBuilder.encodeValue(Orange.getInstance().gProps()));
                json.put(StringKeys.StringDecoder.decode("", ""), MessageBuilder.encodeValue(StringKeys.StringDecoder.decode("", "")));
                json.put(StringKeys.StringDecoder.decode("", ""), MessageBuilder.encodeValue(StringKeys.StringDecoder.decode("", "")));
                long diskSize = 0;
                try {
                    File dataDirectory = Environment.getDataDirectory();
                    StatFs statFs = new StatFs(dataDirectory.getPath());
                    // Holding the block size in a long makes the product a long multiplication, so
                    // a large partition does not overflow int. For example, 1,000,000 blocks ×
                    // 4096 = 4,096,000,000 bytes.
                    long blockSize = statFs.getBlockSize();
                    diskSize = statFs.getBlockCount() * blockSize;
                } catch (Throwable ignored) {
                    // the size stays 0 when the data partition can't be queried
                }
                json.put(StringKeys.StringDecoder.decode("", ""), MessageBuilder.encodeValue(Long.toString(diskSize)));
                long memTotal = 0;
                BufferedReader bufferedReader = null;
                try {
                    // Reads the first line of a file, splits it on a decoded separator, parses
                    // token 1 and multiplies by 1024. For example, a token of 2048 gives
                    // 2,097,152. A missing file, a short line or a non-numeric token leaves 0, and
                    // the finally block closes the reader.
                    bufferedReader = new BufferedReader(new FileReader(StringKeys.StringDecoder.decode("", "")), 8192);
                    memTotal = 1024 * Long.parseLong(bufferedReader.readLine().split(StringKeys.StringDecoder.decode("", ""))[1]);
                } catch (Throwable e) {
                    e.printStackTrace();
                } finally {
                    if (bufferedReader != null) {
                        try {
                            bufferedReader.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
                json.put(StringKeys.StringDecoder.decode("", ""), MessageBuilder.encodeValue(Long.toString(memTotal)));
                json.put(StringKeys.StringDecoder.decode("", ""), MessageBuilder.encodeValue(Orange.getInstance().gKpsd()));
                json.put(StringKeys.StringDecoder.decode("", ""), MessageBuilder.encodeValue(StringKeys.StringDecoder.decode("", "")));
                json.put(StringKeys.StringDecoder.decode("", ""), MessageBuilder.encodeValue(Orange.getInstance().sted(null, false)));
                json.put(StringKeys.StringDecoder.decode("", ""), MessageBuilder.encodeValue(Orange.getInstance().gManu(context, SettingsReader.getOption())));
                json.put(StringKeys.StringDecoder.decode("", ""), MessageBuilder.encodeValue(DeviceStatus.queryAsyncInfo(true)));
                String asyncInfo = DeviceStatus.queryAsyncInfo(false);
                // Re-reads only when retry is allowed, the value differs from one decoded
                // sentinel, and it starts with a decoded prefix. The latch is never counted down,
                // so await works as a timed pause of up to 1000 ms. Below API 29 the re-read
                // happens at once.
                if (allowRetry && !asyncInfo.equals(StringKeys.StringDecoder.decode("", "")) && asyncInfo.startsWith(StringKeys.StringDecoder.decode("", ""))) {
                    // on API 29+ wait up to a second before reading the value again
                    if (Build.VERSION.SDK_INT >= 29) {
                        try {
                            new CountDownLatch(1).await(1000, TimeUnit.MILLISECONDS);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    asyncInfo = DeviceStatus.queryAsyncInfo(false);
                }
                json.put(StringKeys.StringDecoder.decode("", ""), MessageBuilder.encodeValue(asyncInfo));
                try {
                    // checksum over the values stored under the numbered keys
                    CRC32 crc32 = new CRC32();
                    // Keys are a decoded prefix followed by 1 to 120. Only keys that exist
                    // contribute, in ascending number order, so insertion order does not matter
                    // but renaming or adding keys changes the checksum. getBytes uses the platform
                    // default charset.
                    for (int i = 1; i <= 120; i++) {
                        String key = new StringBuilder(StringKeys.StringDecoder.decode("", "")).append(i).toString();
                        if (json.has(key)) {
                            crc32.update(json.optString(key).getBytes());
                        }
                    }
                    // The checksum is stored behind two decoded prefixes. If checksumming throws,
                    // only this entry is lost and the rest of the payload continues.
                    json.put(StringKeys.StringDecoder.decode("", ""), MessageBuilder.encodeValue(new StringBuilder().append(StringKeys.StringDecoder.decode("", "")).append(StringKeys.StringDecoder.decode("", "")).append(String.valueOf(crc32.getValue())).toString()));
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                new StringBuilder(StringKeys.StringDecoder.decode("", "")).append(json.toString());
                new StringBuilder(StringKeys.StringDecoder.decode("", "")).append(json.toString().getBytes().length);
                System.currentTimeMillis();
                // Base64 flag 0 inserts line breaks, which URL encoding turns into escapes. The
                // charset for URL encoding is a decoded name.
                byte[] magicWrapper = Orange.getInstance().getMagicWrapper(context, json.toString().getBytes(), 0);
                new StringBuilder(StringKeys.StringDecoder.decode("", "")).append(magicWrapper.length);
                encodedInfo = URLEncoder.encode(Base64.encodeToString(magicWrapper, 0), StringKeys.StringDecoder.decode("", ""));
            }
        } catch (Throwable e) {
            // Any uncaught failure in the build lands here. Later calls rebuild only if the stored
            // fallback is empty.
            e.printStackTrace();
            encodedInfo = StringKeys.StringDecoder.decode("", "");
            responseDfpCallback.onFailed(-1, MessageBuilder.describeError(e));
        } finally {
            lock.unlock();
        }
        if (TextUtils.isEmpty(encodedInfo)) {
            encodedInfo = StringKeys.StringDecoder.decode("", "");
        }
        return encodedInfo;
    }

    /**
     * Returns the value with two decoded substrings removed. Null or empty input yields a decoded
     * default.
     */
    private static String getDeviceSerialCleaned(String value) {
        if (!TextUtils.isEmpty(value)) {
            return value.replace(StringKeys.StringDecoder.decode("", ""), "").replace(StringKeys.StringDecoder.decode("", ""), "");
        }
        return StringKeys.StringDecoder.decode("", "");
    }

    /**
     * Empty means the payload has not been built yet. Any non-empty value is returned as is by
     * collectDeviceInfo.
     */
    private String encodedInfo = "";

    /**
     * Holder idiom: the JVM initializes this class on first access to getInstance, which creates
     * the instance exactly once without explicit locking.
     */
    private static class InstanceHolder {
        static final DeviceInfoCollector INSTANCE = new DeviceInfoCollector();
    }

    /**
     * Order of sources: disabled setting, then a file below API 26, then gSer or a reflective
     * lookup depending on configSdkLevel, then Build.getSerial with permission, then Build.SERIAL.
     * Any throwable returns a decoded default.
     */
    public static String getDeviceSerial(Context context) {
        try {
            if (!serialEnabled) {
                return StringKeys.StringDecoder.decode("", "");
            }
            boolean atLeastO;
            try {
                atLeastO = Build.VERSION.SDK_INT >= 26;
            } catch (Throwable e) {
                e.printStackTrace();
                atLeastO = false;
            }
            if (!atLeastO) {
                String value = readFirstLine();
                // readFirstLine trims only after its emptiness check, so a whitespace-only line
                // comes back empty and falls through here.
                if (!TextUtils.isEmpty(value)) {
                    return value;
                }
            }
            // API 33+ skips gSer and below 29 uses it. From 29 to 32 it skips only when the
            // lower-cased model contains both decoded substrings or the brand matches. For
            // example, API 30 with no match calls gSer. A result that is empty or starts with a
            // decoded prefix is rejected.
            if (configSdkLevel == 0) {
                boolean skipSer;
                if (Build.VERSION.SDK_INT >= 33) {
                    skipSer = true;
                } else if (Build.VERSION.SDK_INT < 29) {
                    skipSer = false;
                } else {
                    String model = Build.MODEL;
                    skipSer = !TextUtils.isEmpty(model)
                            && model.toLowerCase().contains(StringKeys.StringDecoder.decode("", ""))
                            && model.toLowerCase().contains(StringKeys.StringDecoder.decode("", ""));
                    if (Build.BRAND.equalsIgnoreCase(StringKeys.StringDecoder.decode("", ""))) {
                        skipSer = true;
                    }
                }
                if (!skipSer) {
                    String value = Orange.getInstance().gSer();
                    if (!(TextUtils.isEmpty(value) || value.startsWith(StringKeys.StringDecoder.decode("", "")))) {
                        return value;
                    }
                }
            } else {
                String argument = StringKeys.StringDecoder.decode("", "");
                String result = null;
                try {
                    Class<?> cls = Class.forName(StringKeys.StringDecoder.decode("", ""));
                    // invoke ignores the receiver for a static method, so passing the Class object
                    // works for a static method taking one String. An empty result or a decoded
                    // sentinel falls through.
                    result = (String) cls.getMethod(StringKeys.StringDecoder.decode("", ""), String.class).invoke(cls, argument);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                if (!(TextUtils.isEmpty(result) || result.equals(StringKeys.StringDecoder.decode("", "")))) {
                    return result;
                }
            }
            String[] permissions = new String[]{StringKeys.StringDecoder.decode("", "")};
            boolean hasPermission = true;
            int i = 0;
            // With one permission in the array, the bound i <= 0 checks exactly index 0. -1 is
            // PackageManager.PERMISSION_DENIED, and an exception also counts as denied.
            while (i <= 0) {
                try {
                    if (context.checkPermission(permissions[i], Process.myPid(), Process.myUid()) == -1) {
                        hasPermission = false;
                        break;
                    }
                    i++;
                } catch (Throwable e) {
                    hasPermission = false;
                    break;
                }
            }
            // Build.getSerial exists only from API 26, hence the atLeastO guard. Checking the
            // permission first avoids calling it without the permission.
            if (atLeastO && hasPermission) {
                String serial = Build.getSerial();
                if (!(TextUtils.isEmpty(serial) || serial.equals(StringKeys.StringDecoder.decode("", "")))) {
                    return serial;
                }
            }
            String value = Build.SERIAL;
            if (TextUtils.isEmpty(value)) {
                return StringKeys.StringDecoder.decode("", "");
            }
            // An empty value or one equal to the decoded sentinel is replaced with a decoded
            // default.
            return value.equals(StringKeys.StringDecoder.decode("", "")) ? StringKeys.StringDecoder.decode("", "") : value;
        } catch (Throwable e) {
            e.printStackTrace();
            return StringKeys.StringDecoder.decode("", "");
        }
    }

    /**
     * Guards building encodedInfo. Only one instance exists, so this effectively serializes all
     * collectDeviceInfo callers.
     */
    private ReentrantLock lock = new ReentrantLock();

    /**
     * Set only by applyConfig. Once false, nothing here sets it back to true.
     */
    private static boolean serialEnabled = true;
    /**
     * 0 selects the gSer branch in getDeviceSerial; any other value selects the reflective lookup.
     */
    private static int configSdkLevel = 0;

    /**
     * A non-numeric value under the first key reads as 1 and leaves serials enabled; only 0
     * disables them. A non-numeric value under the second key reads as 0. A null or broken object
     * is caught, leaving earlier settings in place.
     */
    public static void applyConfig(JSONObject json) {
        try {
            Iterator keys = json.keys();
            while (keys.hasNext()) {
                String key = (String) keys.next();
                if (StringKeys.StringDecoder.decode("", "").equals(key) && json.optInt(key, 1) == 0) {
                    serialEnabled = false;
                }
                if (StringKeys.StringDecoder.decode("", "").equals(key)) {
                    configSdkLevel = json.optInt(key, 0);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the trimmed first line when the file exists and the line is non-empty, otherwise
     * null. The reader is closed on each path, including failures.
     */
    public static String readFirstLine() {
        BufferedReader bufferedReader = null;
        try {
            File file = new File(StringKeys.StringDecoder.decode("", ""));
            if (file.exists()) {
                bufferedReader = new BufferedReader(new FileReader(file));
                String readLine = bufferedReader.readLine();
                if (!TextUtils.isEmpty(readLine)) {
                    readLine = readLine.trim();
                    if (bufferedReader != null) {
                        try {
                            bufferedReader.close();
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                    return readLine;
                }
            }
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            return null;
        } catch (Throwable e) {
            e.printStackTrace();
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (Throwable closeError) {
                    closeError.printStackTrace();
                }
            }
        }
        return null;
    }

    public static DeviceInfoCollector getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Returns the stored id when it is non-empty. Null or empty gives a decoded default, which
     * collectDeviceInfo passes on to getEGidLocal.
     */
    public String getCachedId() {
        try {
            if (!TextUtils.isEmpty(this.cachedId)) {
                return this.cachedId;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return StringKeys.StringDecoder.decode("", "");
    }

    /**
     * No checks are made here; null or empty later makes getCachedId return its default.
     */
    public void setCachedId(String cachedId) {
        this.cachedId = cachedId;
    }
}
