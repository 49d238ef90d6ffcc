/*
 * Keeps key-value pairs as user data on an Android account through AccountManager, and holds
 * writes in memory until an account is known. While account is null, putValue and getValue use
 * pendingValues; after that they use the account's user data, and setAccount posts one pass that
 * copies the held pairs onto the account and then empties the map. putValues and getValues store
 * arrays as one newline-joined string, and removeValue clears both places before passing the key
 * on to next.
 */
package app.telemetry;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import strings.StringDecoder;

public class AccountStore extends KeyValueStore {
    public final AccountManager accountManager;
    public final AppInfo host;

    /**
     * Pairs written before setAccount. It is a concurrent map because the posted flush can iterate
     * it while other threads are still writing.
     */
    public final  ConcurrentHashMap<String, String> pendingValues
            = new ConcurrentHashMap<>();
    public Account account;

    public AccountStore(AppInfo host, Context context) {
        this.host = host;
        this.accountManager = AccountManager.get(context);
    }

    @Override
    public void putValues(String key, String[] values) {
        if (key == null || values == null) {
            return;
        }
        // For example, {"a","b"} is stored as "a\nb". An empty array stores "", which getValues
        // reports as null, and an element that itself holds a newline comes back as several
        // elements.
        putValue(key, TextUtils.join("\n", values));
    }

    @Override
    public String[] getValues(String key) {
        String value = getValue(key);
        // A missing or empty value gives null, not a one-element array.
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        return value.split("\n");
    }

    @SuppressLint("MissingPermission")
    public void setAccount(final Account account) {
        if (account == null) {
            return;
        }
        this.account = account;
        // With nothing held back, no flush is posted; setting the field alone sends later calls to
        // AccountManager.
        if (pendingValues.size() <= 0) {
            return;
        }
        // Flush values stored before the account was known
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // This is checked again because by the time the handler runs, other calls may
                    // already have drained or changed the map.
                    if(pendingValues.size() > 0 && accountManager != null){
                        for (Map.Entry<String, String> kv: pendingValues.entrySet()) {
                            if (kv == null) {
                                continue;
                            }
                            accountManager.setUserData(account, kv.getKey(), kv.getValue());
                        }
                        pendingValues.clear();
                    }
                }catch (Throwable th){
                    host.logger.logTagsThrowable(Collections.singletonList(StringDecoder.decode("", "")), StringDecoder.decode("", ""),th);
                }
            }
        });
    }

    @SuppressLint("MissingPermission")
    @Override
    public void putValue(String key, String value) {
        if (key == null || value == null) {
            return;
        }
        // With no account yet, the pair is held back and replaces any earlier pending value for
        // the same key.
        if (account == null) {
            pendingValues.put(key, value);
            return;
        }
        try {
            accountManager.setUserData(account, key, value);
        } catch (Throwable th){
            host.logger.logTagsThrowable(Collections.singletonList(StringDecoder.decode("", "")), StringDecoder.decode("", ""),th);
        }
    }

    @SuppressLint("MissingPermission")
    @Override
    public String getValue(String key) {
        if (account == null) {
            // Before an account is set, reads see only the held-back writes.
            return pendingValues.get(key);
        }
        try {
            return accountManager.getUserData(account, key);
        } catch (Throwable th){
            host.logger.logTagsThrowable(Collections.singletonList(StringDecoder.decode("", "")), StringDecoder.decode("", ""),th);
            // A failure is logged and reported as null, the same as a missing key.
            return null;
        }
    }
    @SuppressLint("MissingPermission")
    @Override
    public void removeValue(final String key) {
        // The key is dropped from the held-back map first, so a later flush cannot write it back
        // onto the account.
        pendingValues.remove(key);
        try {
            if(account != null && accountManager != null){
                accountManager.setUserData(account, key,null);
            }
        } catch (Throwable th){
        }
        if (next != null) {
            next.removeValue(key);
        }
    }
}
