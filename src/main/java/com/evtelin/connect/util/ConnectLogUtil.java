/*
 * Writes SDK log lines to Android Log, but only when a BaseParam is cached and its ad base URL
 * differs from the production URL. A throwable only changes the level to error; its stack trace is
 * not written.
 */
package com.evtelin.connect.util;

import android.util.Log;

import com.evtelin.connect.cache.CacheLocal;
import com.evtelin.connect.cache.data.param.BaseParam;
import com.evtelin.connect.enums.ConnectEnvEnum;

import StringKeys.StringDecoder;

public class ConnectLogUtil {

    public static void output(String message, Object... args) {
        output(null, message, args);
    }

    public static void output(Throwable throwable, String message, Object... args) {
        BaseParam baseParam = CacheLocal.getBean(BaseParam.class);
        if (baseParam == null) {
            return;
        }
        // Matching the production ad URL silences all logging.
        if (ConnectEnvEnum.PROD.getUrlAd().equals(baseParam.getApiAdBaseUrl())) {
            return;
        }
        if (args != null && args.length > 0) {
            // Formatting happens only when arguments are given, so a message containing % with no
            // arguments is printed verbatim.
            message = String.format(message, args);
        }
        if (throwable == null) {
            Log.i(StringDecoder.decode("", ""), message);
        } else {
            Log.e(StringDecoder.decode("", ""), message);
        }
    }

}
