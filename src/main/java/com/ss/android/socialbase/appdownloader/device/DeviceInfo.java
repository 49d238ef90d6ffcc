/*
 * Builds a single device description string from the Android Build properties once, when the class
 * is loaded, and stores it in the final deviceInfo field. The release version, model and build ID
 * are each appended only when non-empty, mixed with fixed strings from StringDecoder.
 */
package com.ss.android.socialbase.appdownloader.device;

import android.os.Build;
import android.text.TextUtils;

import strings.StringDecoder;

/**
 * Device information built from the {@link Build} properties
 */
public class DeviceInfo {
    public static final String deviceInfo;

    static {
        StringBuilder info = new StringBuilder();

        String sysVersionRelease = Build.VERSION.RELEASE;
        boolean sysVersionNotNull = !TextUtils.isEmpty(sysVersionRelease);
        boolean buildIdNotNull = !TextUtils.isEmpty(Build.ID);

        boolean codenameMatches = StringDecoder.decode("", "").equals(Build.VERSION.CODENAME);
        // The model is used only when the codename equals a fixed decoded value, so it is not
        // included on every device.
        boolean deviceModelNotNull = codenameMatches && !TextUtils.isEmpty(Build.MODEL);

        info.append(StringDecoder.decode("", ""));

        if (sysVersionNotNull) {
            info.append(StringDecoder.decode("", ""));
            info.append(sysVersionRelease);
        }

        info.append(StringDecoder.decode("", ""));

        // The release version is appended a second time here, after a space, under the same
        // condition as the first.
        if (sysVersionNotNull) {
            info.append(" ");
            info.append(sysVersionRelease);
        }

        // The whole block, including its leading fixed string, is skipped when neither the model
        // nor the build ID is available.
        if (deviceModelNotNull || buildIdNotNull) {

            info.append(StringDecoder.decode("", ""));

            if (deviceModelNotNull) {
                info.append(" ");

                info.append(Build.MODEL);
            }

            if (buildIdNotNull) {
                info.append(StringDecoder.decode("", ""));

                info.append(Build.ID);
            }
        }

        deviceInfo = androidx.appcompat.widget.a_2.a("ig==\n", "o8Hqtu2/QbE=\n", info);
    }
}
