// Stand-in for the KS device-fingerprint module's crypto helper (not served): AES under a key derived from the given
// key bytes by SHA-256, and the folder its files are kept in.
package com.velbeno.kuaishou.addfp.android.util;

import android.content.Context;

import java.io.File;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class CryptoHelper {

    private CryptoHelper() {
    }

    public static byte[] encrypt(byte[] data, byte[] key) throws Exception {
        return run(Cipher.ENCRYPT_MODE, data, key);
    }

    public static byte[] decrypt(byte[] data, byte[] key) throws Exception {
        return run(Cipher.DECRYPT_MODE, data, key);
    }

    private static byte[] run(int mode, byte[] data, byte[] key) throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(key);
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(Arrays.copyOf(digest, 16), "AES"));
        return cipher.doFinal(data);
    }

    public static File getStorageDir(Context context, boolean external) {
        return external ? context.getExternalFilesDir(null) : context.getFilesDir();
    }
}
