/*
 * Stores two caller-supplied strings and a timestamp in several places and reads them back. store
 * puts them into the in-memory cacheMap, writes them as encrypted Base64 JSON through PrefsStore,
 * then merges str into an encrypted, serialized id map kept in system settings and, when
 * permissions allow, in a file. loadCache serves cacheMap directly, or rebuilds it from the
 * PrefsStore value when the entry it checks is empty. readFile and deserializeMap read back what
 * saveToFile and serializeMap write. loadCache and store are synchronized on the single instance,
 * so they never interleave.
 */
package com.velbeno.kuaishou.addfp.android.device;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import com.velbeno.kuaishou.addfp.android.util.CryptoHelper;
import com.velbeno.kuaishou.addfp.android.util.PermissionChecker;
import com.velbeno.kuaishou.addfp.common.settings.SettingsReader;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.Writer;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

import strings.StringDecoder;

public class ActionReceiver {
    /**
     * Volatile, so that the double-checked locking in getInstance never hands out a partly
     * constructed instance.
     */
    private static volatile ActionReceiver instance;
    /**
     * Shared by loadCache and store. loadCache clears it before reloading, so entries from a
     * failed decrypt never mix with older values.
     */
    private ConcurrentHashMap cacheMap = new ConcurrentHashMap(10);
    private Context context;
    private PrefsStore prefsStore = null;
    /**
     * Stays 0 below API 30, so isTargetSdk30Plus then returns false.
     */
    private int targetSdkVersion = 0;

    /**
     * Failures are only printed. prefsStore can stay null, and later calls then throw inside their
     * own catch blocks.
     */
    private ActionReceiver(Context context) {
        try {
            this.context = context;
            this.prefsStore = new PrefsStore(context);
            if (Build.VERSION.SDK_INT >= 30) {
                this.targetSdkVersion = this.context.getApplicationInfo().targetSdkVersion;
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Only the first caller's context is kept; contexts passed later are ignored.
     */
    public static ActionReceiver getInstance(Context context) {
        if (instance == null) {
            synchronized (ActionReceiver.class) {
                if (instance == null) {
                    instance = new ActionReceiver(context);
                }
            }
        }
        return instance;
    }

    /**
     * Serializes the map with Java serialization, encrypts the bytes and Base64-encodes them with
     * default flags. Any failure returns "", which store treats as a reason to write nothing.
     */
    private String serializeMap(HashMap idMap) {
        String serialized = "";
        ObjectOutputStream objectOutputStream = null;
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
            objectOutputStream.writeObject(idMap);
            byte[] encrypted = CryptoHelper.encrypt(byteArrayOutputStream.toByteArray(), StringDecoder.decode("", "").getBytes());
            serialized = new String(Base64.encode(encrypted, 0));
            try {
                objectOutputStream.close();
            } catch (IOException e) {
            }
        } catch (Throwable th) {
            th.printStackTrace();
            if (objectOutputStream != null) {
                try {
                    objectOutputStream.close();
                } catch (IOException e) {
                }
            }
        }
        return serialized;
    }

    /**
     * Overwrites the file rather than appending. Empty content returns early, and write errors are
     * swallowed, so callers get no sign of failure.
     */
    public static void saveToFile(Context context, String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        Writer writer = null;
        try {
            File file = new File(CryptoHelper.getStorageDir(context, false), new String(Base64.decode(StringDecoder.decode("", ""), 0)));
            // Creates any missing parent directories first, so the FileWriter can create the file.
            new File(file.getParent()).mkdirs();
            writer = new FileWriter(file, false);
            writer.write(content);
            writer.flush();
        } catch (Throwable th) {
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /** Returns the cached values, loading them from the preferences when the cache is empty. */
    public synchronized Pair loadCache() {
        // The outer pair's first element is always a pair whose flag is true. Success carries ""
        // and cacheMap; failure carries a decoded message and a null map.
        Boolean loaded = false;
        try {
            // Fast path: a non-empty cached entry means the preferences are not read again.
            if (this.cacheMap != null && !TextUtils.isEmpty((String) this.cacheMap.get(StringDecoder.decode("", "")))) {
                return Pair.create(Pair.create(true, ""), this.cacheMap);
            }
            this.cacheMap.clear();
            String value = this.prefsStore.getValue();
            if (!TextUtils.isEmpty(value)) {
                byte[] encrypted = null;
                try {
                    // Tries the default Base64 alphabet first and falls back to flag 8 (URL_SAFE)
                    // only if that throws. If both fail, decrypt gets null, the exception is
                    // caught below, and the map stays empty.
                    encrypted = Base64.decode(value, 0);
                } catch (Throwable th) {
                }
                if (encrypted == null) {
                    try {
                        encrypted = Base64.decode(value, 8);
                    } catch (Throwable th) {
                    }
                }
                try {
                    String cryptKey = StringDecoder.decode("", "");
                    JSONObject json = new JSONObject(new String(CryptoHelper.decrypt(encrypted, cryptKey.getBytes())));
                    this.cacheMap.put(StringDecoder.decode("", ""), json.optString(StringDecoder.decode("", ""), ""));
                    this.cacheMap.put(StringDecoder.decode("", ""), json.optString(StringDecoder.decode("", ""), ""));
                    // Stored as a string. A missing or non-numeric field becomes "0".
                    this.cacheMap.put(StringDecoder.decode("", ""), Long.toString(json.optLong(StringDecoder.decode("", ""), 0)));
                } catch (Throwable th) {
                    th.printStackTrace();
                }
            }
            if (this.cacheMap != null) {
                // Success requires the same entry checked on the fast path to be non-empty, not
                // merely a non-empty map.
                if (this.cacheMap.size() > 0 && !TextUtils.isEmpty((String) this.cacheMap.get(StringDecoder.decode("", "")))) {
                    loaded = true;
                }
            }
            if (loaded) {
                return Pair.create(Pair.create(true, ""), this.cacheMap);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return Pair.create(Pair.create(true, StringDecoder.decode("", "")), null);
    }

    /**
     * Joins the lines with no separators and trims the result. Returns "" if the file is missing
     * or reading fails.
     */
    public String readFile(String encodedName) {
        try {
            File file = new File(CryptoHelper.getStorageDir(this.context, false), new String(Base64.decode(encodedName, 0)));
            if (file.exists()) {
                BufferedReader bufferedReader = new BufferedReader(new FileReader(file));
                StringBuilder sb = new StringBuilder();
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        break;
                    }
                    sb.append(readLine);
                }
                bufferedReader.close();
                return sb.toString().trim();
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return "";
    }

    /**
     * Returns null for empty input and an empty LinkedHashMap for any decoding, decryption or
     * class failure. Callers therefore see corrupt data as "nothing stored".
     */
    public LinkedHashMap deserializeMap(String encoded) {
        if (TextUtils.isEmpty(encoded)) {
            return null;
        }
        ObjectInputStream objectInputStream = null;
        try {
            if (!TextUtils.isEmpty(encoded)) {
                String cryptKey = StringDecoder.decode("", "");
                objectInputStream = new ObjectInputStream(new ByteArrayInputStream(CryptoHelper.decrypt(Base64.decode(encoded.getBytes(), 0), cryptKey.getBytes()))) {
                    @Override
                    protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                        // Only LinkedHashMap, HashMap and String are accepted. HashMap must be
                        // listed because resolving LinkedHashMap also resolves its HashMap
                        // superclass descriptor. Any other class throws InvalidClassException and
                        // yields the empty map.
                        String name = desc.getName();
                        if (!LinkedHashMap.class.getName().equals(name)
                                && !HashMap.class.getName().equals(name)
                                && !String.class.getName().equals(name)) {
                            throw new InvalidClassException(name, "Unexpected class in id map");
                        }
                        return super.resolveClass(desc);
                    }
                };
                // A stream holding a plain HashMap fails this cast; the ClassCastException is
                // caught and the empty map is returned.
                LinkedHashMap idMap = (LinkedHashMap) objectInputStream.readObject();
                try {
                    objectInputStream.close();
                } catch (IOException e) {
                }
                return idMap;
            }
        } catch (Throwable th) {
            try {
                th.printStackTrace();
            } finally {
                if (objectInputStream != null) {
                    try {
                        objectInputStream.close();
                    } catch (IOException e) {
                    }
                }
            }
        }
        return new LinkedHashMap();
    }

    public boolean isTargetSdk30Plus() {
        return this.targetSdkVersion >= 30;
    }

    /** Caches the values, then writes the id map to the system settings and, if permitted, to a file. */
    public synchronized void store(String str, String str2) {
        LinkedHashMap idMap = null;
        try {
            // The same timestamp goes into both cacheMap and the JSON, so memory and preferences
            // agree.
            long currentTimeMillis = System.currentTimeMillis();
            String timeKey = StringDecoder.decode("", "");
            this.cacheMap.put(timeKey, Long.toString(currentTimeMillis));
            this.cacheMap.put(StringDecoder.decode("", ""), str);
            this.cacheMap.put(StringDecoder.decode("", ""), str2);
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode("", ""), currentTimeMillis);
            json.put(StringDecoder.decode("", ""), str);
            json.put(StringDecoder.decode("", ""), str2);
            String cryptKey = StringDecoder.decode("", "");
            byte[] encrypted = CryptoHelper.encrypt(json.toString().getBytes(), cryptKey.getBytes());
            byte[] encoded = null;
            try {
                // Same Base64 fallback as loadCache. If both encodings fail, the preference is
                // simply not updated, and the id map is still written.
                encoded = Base64.encode(encrypted, 0);
            } catch (Throwable th) {
            }
            if (encoded == null) {
                try {
                    encoded = Base64.encode(encrypted, 8);
                } catch (Throwable th) {
                }
            }
            if (encoded != null) {
                this.prefsStore.saveString(new String(encoded));
            }
        } catch (Throwable th) {
        }
        String serialized;
        try {
            // Settings are checked first. The file is read only when settings hold nothing and
            // both permissions are granted.
            String stored = SettingsReader.getString(this.context, StringDecoder.decode("", ""));
            if (TextUtils.isEmpty(stored) && PermissionChecker.hasPermissions(this.context, new String[]{StringDecoder.decode("", ""), StringDecoder.decode("", "")})) {
                stored = readFile(StringDecoder.decode("", ""));
            }
            if (!TextUtils.isEmpty(stored)) {
                idMap = deserializeMap(stored);
                if (idMap != null) {
                    String cachedId = DeviceInfoCollector.getInstance().getCachedId();
                    if (!TextUtils.isEmpty(cachedId)) {
                        // Removing before putting moves the key to the end of the LinkedHashMap's
                        // insertion order. For example, {a=x, b=y} with cached id a becomes {b=y,
                        // a=str}.
                        if (idMap.containsKey(cachedId)) {
                            idMap.remove(cachedId);
                        }
                        idMap.put(DeviceInfoCollector.getInstance().getCachedId(), str);
                    }
                }
            }
            // Because deserializeMap returns an empty map on failure, unreadable stored data is
            // replaced by a fresh single-entry map rather than merged. This fallback keys by
            // getCachedId without the emptiness check used above.
            if (idMap == null || idMap.size() == 0) {
                idMap = new LinkedHashMap();
                idMap.put(DeviceInfoCollector.getInstance().getCachedId(), str);
            }
            serialized = serializeMap(idMap);
            // An empty result means serialization or encryption failed, so neither settings nor
            // the file is touched.
            if (TextUtils.isEmpty(serialized)) {
                return;
            }
        } catch (Throwable th) {
            th.printStackTrace();
            return;
        }
        String settingsKey = StringDecoder.decode("", "");
        try {
            // A failed settings write is ignored, so the file copy is still attempted.
            Settings.System.putString(this.context.getContentResolver(), settingsKey, serialized);
        } catch (Throwable th) {
        }
        try {
            // The file copy is written only while both permissions are held.
            if (PermissionChecker.hasPermissions(this.context, new String[]{StringDecoder.decode("", ""), StringDecoder.decode("", "")})) {
                saveToFile(this.context, serialized);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
