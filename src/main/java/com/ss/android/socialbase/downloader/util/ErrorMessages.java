/*
 * Maps an integer code to a message string through one switch. Each listed code returns the result
 * of its own StringDecoder.decode call. Any code that is not listed, including negatives and gaps
 * such as 419, 420, 450 and 508, falls out of the switch and gets an empty string. The listed
 * codes come in blocks: 100 to 102, 200 to 207, 300 to 307, 400 to 418, 421 to 426, 449, 451, 500
 * to 507, 509, 510 and 600.
 */
package com.ss.android.socialbase.downloader.util;

import StringKeys.StringDecoder;

public class ErrorMessages {

    /**
     * The result is never null from this method's own code: every case returns a decoded string,
     * and the fallback is the empty string.
     */
    public static String getErrorMessage(int p) {
        switch(p) {
        // The default label comes first, but a switch jumps straight to a matching case no matter
        // where the label sits, so only unmatched codes reach this break.
        default:
            break;
        case 100:
            return StringDecoder.decode("", "");
        case 101:
            return StringDecoder.decode("", "");
        case 102:
            return StringDecoder.decode("", "");
        case 200:
            return StringDecoder.decode("", "");
        case 201:
            return StringDecoder.decode("", "");
        case 202:
            return StringDecoder.decode("", "");
        case 203:
            return StringDecoder.decode("", "");
        case 204:
            return StringDecoder.decode("", "");
        case 205:
            return StringDecoder.decode("", "");
        case 206:
            return StringDecoder.decode("", "");
        case 207:
            return StringDecoder.decode("", "");
        case 300:
            return StringDecoder.decode("", "");
        case 301:
            return StringDecoder.decode("", "");
        case 302:
            return StringDecoder.decode("", "");
        case 303:
            return StringDecoder.decode("", "");
        case 304:
            return StringDecoder.decode("", "");
        case 305:
            return StringDecoder.decode("", "");
        case 306:
            return StringDecoder.decode("", "");
        case 307:
            return StringDecoder.decode("", "");
        case 400:
            return StringDecoder.decode("", "");
        case 401:
            return StringDecoder.decode("", "");
        case 402:
            return StringDecoder.decode("", "");
        case 403:
            return StringDecoder.decode("", "");
        case 404:
            return StringDecoder.decode("", "");
        case 405:
            return StringDecoder.decode("", "");
        case 406:
            return StringDecoder.decode("", "");
        case 407:
            return StringDecoder.decode("", "");
        case 408:
            return StringDecoder.decode("", "");
        case 409:
            return StringDecoder.decode("", "");
        case 410:
            return StringDecoder.decode("", "");
        case 411:
            return StringDecoder.decode("", "");
        case 412:
            return StringDecoder.decode("", "");
        case 413:
            return StringDecoder.decode("", "");
        case 414:
            return StringDecoder.decode("", "");
        case 415:
            return StringDecoder.decode("", "");
        case 416:
            return StringDecoder.decode("", "");
        case 417:
            return StringDecoder.decode("", "");
        case 418:
            return StringDecoder.decode("", "");
        // The codes jump from 418 to 421 here, so 419 and 420 take the empty fallback.
        case 421:
            return StringDecoder.decode("", "");
        case 422:
            return StringDecoder.decode("", "");
        case 423:
            return StringDecoder.decode("", "");
        case 424:
            return StringDecoder.decode("", "");
        case 425:
            return StringDecoder.decode("", "");
        case 426:
            return StringDecoder.decode("", "");
        case 449:
            return StringDecoder.decode("", "");
        case 451:
            return StringDecoder.decode("", "");
        case 500:
            return StringDecoder.decode("", "");
        case 501:
            return StringDecoder.decode("", "");
        case 502:
            return StringDecoder.decode("", "");
        case 503:
            return StringDecoder.decode("", "");
        case 504:
            return StringDecoder.decode("", "");
        case 505:
            return StringDecoder.decode("", "");
        case 506:
            return StringDecoder.decode("", "");
        case 507:
            return StringDecoder.decode("", "");
        // The code 508 is skipped between these cases and falls through to the empty result.
        case 509:
            return StringDecoder.decode("", "");
        case 510:
            return StringDecoder.decode("", "");
        // 600 is the only listed code above 510; for example, 601 returns the empty string.
        case 600:
            return StringDecoder.decode("", "");
        }
        
        
        
        // Reached only by codes that match no case. Callers get an empty message rather than null.
        return "";
    }
}
