/*
 * Builds and checks request signatures over a sorted parameter map. sign adds a timestamp and a
 * random value when they are missing. It then joins every non-empty entry except the signature in
 * key order, appends the secret, hashes the text and uppercases the hex. It stores the result only
 * if no signature is present yet. verify checks the three required entries, rejects stale
 * timestamps, then recomputes through sign and compares; because the signature entry already
 * exists, sign leaves it in place during that check.
 */
package com.evtelin.connect.util;

import com.evtelin.connect.exc.WarningException;

import StringKeys.StringDecoder;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class SignUtil {

    private final static String TIMESTAMP_KEY = StringDecoder.decode("", "");
    private final static String RAND_KEY = StringDecoder.decode("", "");
    private final static String SIGN_KEY = StringDecoder.decode("", "");
    /**
     * Maximum age, in seconds, of a timestamp that verify accepts.
     */
    private final static Long EXPIRE_TIME = 60L;


    /**
     * 签名
     */
    public static String sign(final TreeMap<String, Object> inMap, final String AppSecret) {
        if (!inMap.containsKey(TIMESTAMP_KEY)) {
            // Stored in seconds, e.g. 1700000000123 ms becomes "1700000000"; the caller's map
            // keeps this entry afterwards.
            inMap.put(TIMESTAMP_KEY, String.valueOf(ConnectDateUtil.getCurrTimeToTimeMillis() / 1000));
        }

        if (!inMap.containsKey(RAND_KEY)) {
            // Current milliseconds followed by an int from 1000 to 9999: Math.random() is below 1,
            // so (r*9+1)*1000 lies in [1000, 10000) and the cast truncates.
            inMap.put(RAND_KEY, ConnectDateUtil.getCurrTimeToTimeMillis() + String.valueOf((int) ((Math.random() * 9 + 1) * 1000)));
        }

        StringBuilder joinStr = new StringBuilder();
        // TreeMap iterates in ascending key order, so equal content always joins to the same text
        // whatever the insertion order; non-String values are serialized to JSON first.
        for (Map.Entry<String, Object> entry : inMap.entrySet()) {
            if (!SIGN_KEY.equals(entry.getKey()) && entry.getValue() != null && !"".equals(entry.getValue())) {
                String valStr = entry.getValue() instanceof String?String.valueOf(entry.getValue()): ConnectJsonUtil.toJson(entry.getValue());
                joinStr.append(StringDecoder.decode("", "")).append(entry.getKey())
                        .append(StringDecoder.decode("", "")).append(valStr);
            }
        }

        // substring(1) drops the first character of the joined text before the secret is appended.
        String sign = toMd5(joinStr.substring(1) + StringDecoder.decode("", "") + AppSecret).toUpperCase();
        if(!inMap.containsKey(SIGN_KEY)){
            inMap.put(SIGN_KEY, sign);
        }
        return sign;
    }




    private static String toMd5(String text) {
        try {
            MessageDigest md5 = MessageDigest.getInstance(StringDecoder.decode("", ""));
            md5.update(text.getBytes());
            byte[] data = md5.digest();
            StringBuilder s = new StringBuilder();
            for (byte b : data) {
                // Masking with 0xFF maps the signed byte to 0..255, and the loop pads short
                // results such as "a" for 10 to two characters.
                StringBuilder t = new StringBuilder(Integer.toHexString(b & 0xFF));
                while (t.length() < 2) {
                    t.insert(0, StringDecoder.decode("", ""));
                }
                s.append(t);
            }
            return s.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    public static void verify(final TreeMap<String, Object> inMap, final String AppSecret){
        if (inMap.get(TIMESTAMP_KEY) == null || "".equals(inMap.get(TIMESTAMP_KEY))) {
            throw new WarningException(StringDecoder.decode("", ""));
        }
        if (inMap.get(RAND_KEY) == null || "".equals(inMap.get(RAND_KEY))) {
            throw new WarningException(StringDecoder.decode("", ""));
        }
        if (inMap.get(SIGN_KEY) == null || "".equals(inMap.get(SIGN_KEY))) {
            throw new WarningException(StringDecoder.decode("", ""));
        }

        //校验时间
        long resTime;
        try {
            resTime = Long.parseLong(String.valueOf(inMap.get(TIMESTAMP_KEY)));
        } catch (NumberFormatException e) {
            throw new WarningException(StringDecoder.decode("", ""));
        }
        long inflTime = resTime + EXPIRE_TIME;
        long nowTime = ConnectDateUtil.getCurrTimeToTimeMillis() / 1000;
        // With a timestamp of 1000, a current time of 1060 passes and 1061 is rejected.
        if (nowTime > inflTime) {
            throw new WarningException(StringDecoder.decode("", ""));
        }

        String sign = sign(inMap, AppSecret);
        Object inSign = inMap.get(SIGN_KEY);
        // A non-String signature fails outright; otherwise MessageDigest.isEqual compares the
        // UTF-8 bytes of both strings.
        if (!(inSign instanceof String)
                || !MessageDigest.isEqual(sign.getBytes(StandardCharsets.UTF_8),
                        ((String) inSign).getBytes(StandardCharsets.UTF_8))) {
            throw new WarningException(StringDecoder.decode("", ""));
        }
    }
}
