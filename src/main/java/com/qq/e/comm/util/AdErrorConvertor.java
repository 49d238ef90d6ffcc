/*
 * Translates an integer error code into an AdError that pairs a public error code with a message.
 * One static switch does all the work, holds no state and builds a new AdError on each call. Many
 * codes pass through with their own number. Several detailed codes are folded into a broader
 * public code: 2001xx into 2001, 2002xx into 2002, 400101–400104 into 4001, and 3004/3005 into
 * 3001. Messages come either from StringDecoder.decode or, for the 4001 group and the default
 * branch, from ExceptionFormat.format, which also receives the raw code.
 */
package com.qq.e.comm.util;

import strings.StringDecoder;
import text.ExceptionFormat;

/**
 * Stateless holder for the conversion; it has no fields or instance methods, so callers use only
 * the static method.
 */
public class AdErrorConvertor {
    /**
     * Looks up the incoming code in a single switch and returns from the matching case, so no
     * branch falls out of the method. Case order does not matter, because each label is a distinct
     * constant. Every input, including zero or a negative value, yields a non-null AdError, since
     * the default branch catches anything not listed.
     */
    public static AdError formatErrorCode(int errorCode) {
        switch (errorCode) {
            // Cases that pass errorCode unchanged keep the caller's number, so for them the
            // conversion supplies only the message.
            case 100133:
                return new AdError(errorCode, StringDecoder.decode("", ""));
            case 102006:
                return new AdError(errorCode, StringDecoder.decode("", ""));
            case 107009:
                return new AdError(errorCode, StringDecoder.decode("", ""));
            case 107011:
                return new AdError(errorCode, StringDecoder.decode("", ""));
            case 107030:
                return new AdError(errorCode, StringDecoder.decode("", ""));
            case 107040:
                return new AdError(errorCode, StringDecoder.decode("", ""));
            case 109502:
                return new AdError(errorCode, StringDecoder.decode("", ""));
            // Remapped rather than passed through: an input of 109506 comes back with code 5005,
            // the same number that case 5005 returns for itself.
            case 109506:
                return new AdError(5005, StringDecoder.decode("", ""));
            // Likewise 109507 is reported as 5009, matching the pass-through for 5009.
            case 109507:
                return new AdError(5009, StringDecoder.decode("", ""));
            case 109512:
                return new AdError(errorCode, StringDecoder.decode("", ""));
            case 132005:
                return new AdError(errorCode, StringDecoder.decode("", ""));
            case 132007:
                return new AdError(errorCode, StringDecoder.decode("", ""));
            case 132008:
                return new AdError(errorCode, StringDecoder.decode("", ""));
            // The three 2001xx inputs all collapse to 2001. For example, 200102 returns code 2001,
            // exactly as an input of 2001 does.
            case 200101:
                return new AdError(2001, StringDecoder.decode("", ""));
            case 200102:
                return new AdError(2001, StringDecoder.decode("", ""));
            case 200103:
                return new AdError(2001, StringDecoder.decode("", ""));
            // Both 2002xx inputs collapse to 2002.
            case 200201:
                return new AdError(2002, StringDecoder.decode("", ""));
            case 200202:
                return new AdError(2002, StringDecoder.decode("", ""));
            // These four codes share one branch and become 4001. Unlike case 4001, they build the
            // message with ExceptionFormat.format and hand it the raw code, so 400103 and 400104
            // can still be told apart by the message.
            case 400101:
            case 400102:
            case 400103:
            case 400104:
                return new AdError(4001, ExceptionFormat.format("", "", new StringBuilder(), errorCode));
            case 4009:
                return new AdError(errorCode, StringDecoder.decode("", ""));
            case 4008:
                return new AdError(errorCode, StringDecoder.decode("", ""));
            case 4007:
                return new AdError(errorCode, StringDecoder.decode("", ""));
            case 4006:
                return new AdError(errorCode, StringDecoder.decode("", ""));
            case 4005:
                return new AdError(errorCode, StringDecoder.decode("", ""));
            case 4004:
                return new AdError(errorCode, StringDecoder.decode("", ""));
            case 4003:
                return new AdError(errorCode, StringDecoder.decode("", ""));
            case 4002:
                return new AdError(errorCode, StringDecoder.decode("", ""));
            case 4001:
                return new AdError(errorCode, StringDecoder.decode("", ""));
            case 4017:
                return new AdError(errorCode, StringDecoder.decode("", ""));
            case 2003:
                return new AdError(errorCode, StringDecoder.decode("", ""));
            case 2002:
                return new AdError(errorCode, StringDecoder.decode("", ""));
            case 2001:
                return new AdError(errorCode, StringDecoder.decode("", ""));
            // 3005 and 3004 fall through to 3001, so all three inputs return code 3001 with the
            // same message.
            case 3005:
            case 3004:
            case 3001:
                return new AdError(3001, StringDecoder.decode("", ""));
            case 3003:
                return new AdError(errorCode, StringDecoder.decode("", ""));
            case 3002:
                return new AdError(errorCode, StringDecoder.decode("", ""));
            case 5024:
                return new AdError(errorCode, StringDecoder.decode("", ""));
            case 5022:
                return new AdError(errorCode, StringDecoder.decode("", ""));
            case 5021:
                return new AdError(errorCode, StringDecoder.decode("", ""));
            case 5019:
                return new AdError(errorCode, StringDecoder.decode("", ""));
            case 5018:
                return new AdError(errorCode, StringDecoder.decode("", ""));
            case 5014:
                return new AdError(errorCode, StringDecoder.decode("", ""));
            case 5013:
                return new AdError(errorCode, StringDecoder.decode("", ""));
            case 5012:
                return new AdError(errorCode, StringDecoder.decode("", ""));
            case 5011:
                return new AdError(errorCode, StringDecoder.decode("", ""));
            // 107034 falls through to the 5010 branch and is reported as 5010.
            case 107034:
            case 5010:
                return new AdError(5010, StringDecoder.decode("", ""));
            case 5009:
                return new AdError(errorCode, StringDecoder.decode("", ""));
            case 5008:
                return new AdError(errorCode, StringDecoder.decode("", ""));
            case 5007:
                return new AdError(errorCode, StringDecoder.decode("", ""));
            case 5006:
                return new AdError(errorCode, StringDecoder.decode("", ""));
            case 5005:
                return new AdError(errorCode, StringDecoder.decode("", ""));
            case 5004:
                return new AdError(errorCode, StringDecoder.decode("", ""));
            case 5003:
                return new AdError(errorCode, StringDecoder.decode("", ""));
            case 5002:
                return new AdError(errorCode, StringDecoder.decode("", ""));
            case 5001:
                return new AdError(errorCode, StringDecoder.decode("", ""));
            // 100159 becomes 4016. There is no case for 4016 itself, so calling the method again
            // with 4016 would land in the default branch and give 6000.
            case 100159:
                return new AdError(4016, StringDecoder.decode("", ""));
            case 4015:
                return new AdError(errorCode, StringDecoder.decode("", ""));
            case 4014:
                return new AdError(errorCode, StringDecoder.decode("", ""));
            // 107035 becomes 4013. As with 4016, an input of 4013 has no case and would map to
            // 6000.
            case 107035:
                return new AdError(4013, StringDecoder.decode("", ""));
            case 4011:
                return new AdError(errorCode, StringDecoder.decode("", ""));
            case 100135:
                return new AdError(errorCode, StringDecoder.decode("", ""));
            case 100136:
                return new AdError(errorCode, StringDecoder.decode("", ""));
            case 107049:
                return new AdError(errorCode, StringDecoder.decode("", ""));
            case 107050:
                return new AdError(errorCode, StringDecoder.decode("", ""));
            // For example, 0, 4010 or 4012 reach this branch.
            default:
                // Unknown codes are reported as 6000, with the original code in the message
                return new AdError(6000, ExceptionFormat.format("", "", new StringBuilder(), errorCode));
        }
    }
}
