/*
 * Hashes strings or byte arrays with a MessageDigest whose algorithm name comes from a decoded
 * string, and renders the digest as lowercase hex. Both hash methods pass the raw digest to toHex.
 * They return null for null or empty input and for any exception.
 */
package app.telemetry;

import android.text.TextUtils;

import codec.StringDecoder;
import app.log.DefaultLogger;

import java.security.MessageDigest;
import java.util.Collections;

public class DigestUtils {
    /**
     * Lookup table for toHex, where a value from 0 to 15 indexes its lowercase hex digit.
     */
    public static final char HEX_DIGITS[] = new char[]{
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
            'a', 'b', 'c', 'd', 'e', 'f' };

    public static String md5(String text) {
        try {
            if (TextUtils.isEmpty(text)) {
                return null;
            }
            MessageDigest md = MessageDigest.getInstance(StringDecoder.decode("", ""));
            // getBytes uses the platform default charset, so the hash of non-ASCII text depends on
            // that charset.
            md.update(text.getBytes());
            return toHex(md.digest());
        } catch (Exception e) {
            return null;
        }
    }

    public static String md5Bytes(byte[] bytes) {
        try {
            if (!(bytes == null || bytes.length == 0)) {
                MessageDigest md = MessageDigest.getInstance(StringDecoder.decode("", ""));
                md.update(bytes);
                return toHex(md.digest());
            }
        } catch (Exception e) {
        }
        return null;
    }

    public static String toHex(byte[] buffer) {
        if (buffer == null) {
            DefaultLogger.getLogger().logTagsVerbose(Collections.singletonList(StringDecoder.decode("", "")), StringDecoder.decode("", ""), new Object[0]);
            return null;
        }
        int length = buffer.length;
        if (length + 0 <= buffer.length) {
            char[] out = new char[(length * 2)];
            int i = 0;
            for (int index = 0; index < length; index++) {
                int pos = 0 + index;
                // Each byte yields two characters, high nibble first. For byte -1 (0xff) both
                // masks give 15, producing "ff"; for 0x3c the high nibble is 3 and the low is 12,
                // producing "3c". An empty buffer gives an empty string.
                int high = (buffer[pos] & 240) >> 4;
                int low = buffer[pos] & 15;
                int next = i + 1;
                char[] digits = HEX_DIGITS;
                out[i] = digits[high];
                i = next + 1;
                out[next] = digits[low];
            }
            return new String(out, 0, out.length);
        }
        throw new IndexOutOfBoundsException();
    }
}
