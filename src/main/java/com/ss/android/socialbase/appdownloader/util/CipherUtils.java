package com.ss.android.socialbase.appdownloader.util;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

/** Reads the install settings' protected values: Base64 text whose bytes are XORed with the key's. */
public class CipherUtils {
    public static String decrypt(String text, String key) {
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(key)) {
            return text;
        }
        try {
            byte[] data = Base64.decode(text, Base64.NO_WRAP);
            byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
            for (int i = 0; i < data.length; i++) {
                data[i] ^= keyBytes[i % keyBytes.length];
            }
            return new String(data, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
