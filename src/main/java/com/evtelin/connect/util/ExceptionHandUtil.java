/*
 * Checks server response bodies by parsing them into Result and acting on the level. INFO returns
 * quietly, WARN raises a WarningException with the status and message, and any other level raises
 * a RuntimeException; each non-INFO case is logged first as JSON.
 */
package com.evtelin.connect.util;

import com.evtelin.connect.enums.ResultLevelEnum;
import com.evtelin.connect.exc.WarningException;
import com.evtelin.connect.vo.Result;

import StringKeys.StringDecoder;

public class ExceptionHandUtil {

    private static void analysisAbnormal(Result<Object> result) {
        String resultError = ConnectJsonUtil.toJson(result);
        // Any level other than WARN, including null, is treated as an error.
        if (! ResultLevelEnum.WARN.getLevel().equals(result.getLevel())) {
            ConnectLogUtil.output(String.format(StringDecoder.decode("", ""), resultError));
            // A null message is replaced with a decoded default.
            throw new RuntimeException(result.getMsg() == null ? StringDecoder.decode("", "") : result.getMsg());
        }
        ConnectLogUtil.output(String.format(StringDecoder.decode("", ""), resultError));
        throw new WarningException(result.getStatus(), result.getMsg());
    }

    public static void validation(String result) {
        Result<Object> responseResult = ConnectJsonUtil.toBean(result, Result.class);
        // toBean returns null for a null or blank body. Malformed JSON instead makes Gson throw
        // before this check.
        if (responseResult == null) {
            ConnectLogUtil.output(StringDecoder.decode("", ""));
            throw new RuntimeException(StringDecoder.decode("", ""));
        }
        if (ResultLevelEnum.INFO.getLevel().equals(responseResult.getLevel())) {
            return;
        }
        analysisAbnormal(responseResult);
    }

}
