/*
 * Wraps KVStore so each typed value becomes text, is AES-encrypted, stored as Base64 and decrypted
 * on read. Typed setters and getters all go through setString and getString, where the cipher work
 * happens. The AES key is the MD5 digest of a key string, by default the package name, a slash and
 * the store name; values written under one key string can't be read under another.
 */
package app.telemetry;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import app.log.DefaultLogger;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashSet;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;

/** A key-value store whose values are kept AES-encrypted, as text, under the given or a derived key. */
public class EncryptedKVStore extends KVStore {

    public final String key;

    public EncryptedKVStore(String appId, Context context, String name) {
        this(appId, context, name, deriveKey(context, name));
    }

    public EncryptedKVStore(String appId, Context context, String name, String key) {
        super(name, context, appId);
        this.key = key;
    }

    public static String deriveKey(Context context, String name) {
        return context.getPackageName() + "/" + name;
    }

    /**
     * A null value is passed on as null; any cipher failure is rethrown as IllegalStateException,
     * so nothing is written.
     */
    public static String encrypt(String value, String key) {
        if (value == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, secret(key));
            return Base64.encodeToString(cipher.doFinal(value.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The plain value, or null when it can't be decrypted with the key. */
    public static String decrypt(String value, String key, String name) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, secret(key));
            // Text that isn't valid Base64 or fails to decrypt under this key is logged under the
            // store name and gives null, which getString turns into the default.
            return new String(cipher.doFinal(Base64.decode(value, Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            DefaultLogger.getLogger().error(name, e);
            return null;
        }
    }

    /** A set kept as a JSON array. */
    public static Set<String> parseSet(String value, String name) {
        // Null or empty text gives null, so getStringSet falls back to the caller's default;
        // duplicate array entries collapse and order isn't kept.
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        try {
            JSONArray array = new JSONArray(value);
            Set<String> set = new HashSet<>();
            for (int i = 0; i < array.length(); i++) {
                set.add(array.getString(i));
            }
            return set;
        } catch (Exception e) {
            DefaultLogger.getLogger().error(name, e);
            return null;
        }
    }

    private static SecretKeySpec secret(String key) throws Exception {
        // MD5 yields 16 bytes, so the cipher always runs as AES-128 whatever the key string's
        // length.
        byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(digest, "AES");
    }

    @Override
    public void setString(String key, String value) {
        super.setString(key, encrypt(value, this.key));
    }

    @Override
    public void setInt(String key, int value) {
        setString(key, String.valueOf(value));
    }

    @Override
    public void setLong(String key, long value) {
        setString(key, String.valueOf(value));
    }

    @Override
    public void setBoolean(String key, boolean value) {
        setString(key, String.valueOf(value));
    }

    @Override
    public void setStringSet(String key, Set<String> value) {
        // A set {a, b} is stored as the encrypted text of ["a","b"]; a null set is passed on as
        // null.
        setString(key, value == null ? null : new JSONArray(value).toString());
    }

    @Override
    public String getString(String key, String defaultValue) {
        // The raw text is fetched with a null default so a missing key and an undecryptable value
        // both fall back to defaultValue.
        String value = super.getString(key, null);
        String plain = value == null ? null : decrypt(value, this.key, name);
        return plain == null ? defaultValue : plain;
    }

    @Override
    public int getInt(String key, int defaultValue) {
        String value = getString(key, null);
        // Decrypted text that isn't a whole number makes Integer.parseInt throw
        // NumberFormatException instead of returning the default.
        return value == null ? defaultValue : Integer.parseInt(value);
    }

    @Override
    public long getLong(String key, long defaultValue) {
        String value = getString(key, null);
        return value == null ? defaultValue : Long.parseLong(value);
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        String value = getString(key, null);
        // Boolean.parseBoolean gives true only for true in any letter case; any other text reads
        // as false.
        return value == null ? defaultValue : Boolean.parseBoolean(value);
    }

    @Override
    public Set<String> getStringSet(String key, Set<String> defaultValue) {
        Set<String> set = parseSet(getString(key, null), name);
        return set == null ? defaultValue : set;
    }
}
