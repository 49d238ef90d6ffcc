/*
 * Prepares request data for upload: it compresses and encrypts payloads, rewrites URLs so most of
 * the query travels encrypted, sets a header naming the encoding, and makes random key material on
 * cold starts. AppInfo.encryptEnabled steers each path; when it is off, encryptUrl returns its
 * input unchanged and gzipEncrypt returns plain bytes. Encryption uses the encryptor from
 * config.getEncryptor() when one is set, and EncryptorUtil.a otherwise.
 */
package app.telemetry;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import com.bytedance.applog.encryptor.EncryptorUtil;

import app.descriptor.TrackerApi;

import java.io.ByteArrayOutputStream;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

import stringkeys.StringDecoder;

public class ParamEncryptor {
    public static final String[] sensitiveNames = {
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")};
    public static final String[] cookieKeys = {StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", "")};
    public static final String[] queryKeys = {StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", "")};
    public final AppInfo config;

    /**
     * The encrypt type starts as a fixed decoded value and is replaced only when the configured
     * encryptor is an EncryptorWrapper. The map passed in is changed in place and returned.
     */
    public static HashMap<String, String> addEncryptionHeader(HashMap<String, String> headers, AppInfo config) {
        String encryptType = StringDecoder.decode("", "");
        if (!(config.getEncryptor() == null || config.getEncryptor().getEncryptor() == null || !(config.getEncryptor().getEncryptor() instanceof EncryptorWrapper))) {
            encryptType = ((EncryptorWrapper) config.getEncryptor().getEncryptor()).encryptorType();
        }
        if (config.encryptEnabled) {
            String headerValue = androidx.appcompat.view.a_2.a("X2rd/iQEjWRXdcO9IgSYdUo33uY/Ao19BW7ZvykGmHED\n", "Phqtkk1n7BA=\n", new StringBuilder(), encryptType);
            headers.put(StringDecoder.decode("", ""), headerValue);
        } else {
            headers.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        }
        return headers;
    }

    /**
     * Each char of the key and iv is cut to its low 8 bits, so only one-byte characters give the
     * intended bytes, and the key length must suit the cipher. Any failure, such as a wrong key or
     * bad padding, returns null instead of throwing.
     */
    public static byte[] aesDecrypt(byte[] src, String key, String iv) {
        try {
            Cipher cipher = Cipher.getInstance(StringDecoder.decode("", ""));
            byte[] keyString = new byte[key.length()];
            for (int i = 0; i < keyString.length; i++) {
                keyString[i] = (byte) key.charAt(i);
            }
            SecretKeySpec sk = new SecretKeySpec(keyString, StringDecoder.decode("", ""));
            byte[] ivString = new byte[iv.length()];
            for (int i = 0; i < ivString.length; i++) {
                ivString[i] = (byte) iv.charAt(i);
            }
            cipher.init(Cipher.DECRYPT_MODE, sk, new IvParameterSpec(ivString));
            return cipher.doFinal(src);
        } catch (Throwable th) {
            return null;
        }
    }

    public ParamEncryptor(AppInfo mConfig) {
        this.config = mConfig;
    }

    /**
     * Keeps only the queryKeys parameters that have a non-empty value, in the clear and in
     * queryKeys order. It then appends the whole original encoded query, kept parameters included,
     * compressed, encrypted and Base64-encoded as one extra parameter. For example, a query with
     * four names, two of them in queryKeys, leaves those two plus the one encrypted parameter.
     */
    public String encryptUrl(String encryptUrl) {
        if (TextUtils.isEmpty(encryptUrl)) {
            return encryptUrl;
        }
        if (!this.config.encryptEnabled) {
            return encryptUrl;
        }
        Uri uri = Uri.parse(encryptUrl);
        String encodedQuery = uri.getEncodedQuery();
        ArrayList<Pair<String, String>> reserveParams = new ArrayList<>();
        for (String name : queryKeys) {
            String value = uri.getQueryParameter(name);
            if (!TextUtils.isEmpty(value)) {
                reserveParams.add(new Pair<>(name, value));
            }
        }
        Uri.Builder builder = uri.buildUpon();
        builder.clearQuery();
        Iterator<Pair<String, String>> it = reserveParams.iterator();
        while (it.hasNext()) {
            Pair<String, String> pair = it.next();
            builder.appendQueryParameter(pair.first, pair.second);
        }
        byte[] encrypt = gzipEncrypt(encodedQuery);
        // Flag 8 is Base64.URL_SAFE, which uses - and _ in place of + and /.
        byte[] encode = Base64.encode(encrypt, 8);
        builder.appendQueryParameter(StringDecoder.decode("", ""), new String(encode));
        return builder.build().toString();
    }

    public byte[] gzipEncrypt(String data) {
        GZIPOutputStream on;
        ByteArrayOutputStream bos = new ByteArrayOutputStream(8192);
        on = null;
        try {
            if (this.config.encryptEnabled) {
                on = new GZIPOutputStream(bos);
                on.write(data.getBytes(StringDecoder.decode("", "")));
            } else {
                bos.write(data.getBytes(StringDecoder.decode("", "")));
            }
        } catch (Throwable th) {
            this.config.logger.logTagsThrowable(Collections.singletonList(StringDecoder.decode("", "")), StringDecoder.decode("", ""), th);
        } finally {
            // Closing the gzip stream before toByteArray writes out the remaining deflate data and
            // the gzip trailer, so the buffer then holds a complete stream.
            JsonUtils2.closeQuietly(on);
        }
        byte[] encrypt = bos.toByteArray();
        if (this.config.encryptEnabled) {
            // With no configured encryptor, EncryptorUtil.a is used instead; both calls take the
            // data and its length.
            if (this.config.getEncryptor() == null || this.config.getEncryptor().getEncryptor() == null) {
                encrypt = EncryptorUtil.a(encrypt, encrypt.length);
            } else {
                encrypt = this.config.getEncryptor().getEncryptor().encrypt(encrypt, encrypt.length);
            }
        }
        return encrypt;
    }

    /**
     * Each byte becomes two lowercase hex digits. Masking with 255 turns -1 into 255, which gives
     * ff, and 10 gives a, which is padded to 0a. A null array yields an empty string.
     */
    public static String toHex(byte[] buf) {
        StringBuilder result = new StringBuilder();
        int i = 0;
        while (buf != null && i < buf.length) {
            String hex = Integer.toHexString(buf[i] & 255);
            if (hex.length() == 1) {
                result.append('0');
            }
            result.append(hex);
            i++;
        }
        return result.toString();
    }

    /**
     * Adds the two generated values only on a cold start. If generation returns null or put
     * throws, the exception is ignored and nothing further is added.
     */
    public static void addKeysIfEnabled(TrackerApi api, JSONObject event) {
        if (api.isColdStart()) {
            String[] keys = generateKeys();
            if (keys != null) {
                try {
                    event.put(StringDecoder.decode("", ""), keys[0]);
                    event.put(StringDecoder.decode("", ""), keys[1]);
                } catch (Throwable th) {
                }
            }
        }
    }

    /**
     * A 128-bit key is 16 bytes, so 32 hex chars, and 8 random bytes give 16 hex chars. Any other
     * length, or any exception such as an unavailable algorithm, yields null.
     */
    public static String[] generateKeys() {
        String[] pairs = new String[2];
        try {
            KeyGenerator kgen = KeyGenerator.getInstance(StringDecoder.decode("", ""));
            SecureRandom random = new SecureRandom();
            kgen.init(128, random);
            pairs[0] = toHex(kgen.generateKey().getEncoded());
            byte[] randomBytes = new byte[8];
            random.nextBytes(randomBytes);
            pairs[1] = toHex(randomBytes);
            if (TextUtils.isEmpty(pairs[0]) || pairs[0].length() != 32 || TextUtils.isEmpty(pairs[1])) {
                return null;
            }
            if (pairs[1].length() != 16) {
                return null;
            }
            return pairs;
        } catch (Throwable th) {
            return null;
        }
    }
}
