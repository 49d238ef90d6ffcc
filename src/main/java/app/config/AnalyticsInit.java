/*
 * Starts the Umeng analytics SDK and then two other device and tracking helpers in one fixed
 * sequence, using the application context passed in. The second method decodes strings and blocks
 * the calling thread for several seconds before returning a constant.
 */
package app.config;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;

import app.strings.StringDecoder;
import app.tracking.AdTracker;
import app.util.DeviceInfo;
import app.common.DeviceIdHolder;

public class AnalyticsInit {

    public static void initAnalytics(Context context) {
        // The SDK is initialised first, before the OAID load and the ad tracker setup. The decoded
        // string fills the app key position, the device id fills the next string position, and the
        // last argument is empty.
        UMConfigure.init(context,
                StringDecoder.decode("", ""),
                DeviceInfo.getDeviceId(),
                UMConfigure.DEVICE_TYPE_PHONE,
                "");
        DeviceIdHolder.loadOaid();
        AdTracker.INSTANCE.init(context);
    }

    /**
     * 执行若干次字符串解码，中途休眠 4680 毫秒，返回固定值
     */
    public final int warmUp(String s) {
        // The returned 22345 does not depend on the argument or on anything computed here.
        int count = 0;
        for (int i = 0; i < 1; i++) {
            StringDecoder.decode("", "");
        }
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        try {
            // This blocks the calling thread for about 4.7 seconds, and any interruption is
            // swallowed.
            Thread.sleep(4680L);
        } catch (Exception e) {
        }
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        long diff = System.currentTimeMillis();
        diff = diff % 32423423;
        for (; count < 1; count++) {
            StringDecoder.decode("", "");
        }
        return 22345;
    }
}
