/*
 * Supplies a persistent device identifier: the factory reads it from the key-value store passed as
 * params[0], and when the stored value is null or empty it generates a random UUID, saves it and
 * returns it.
 */
package app.telemetry;

import android.text.TextUtils;

import com.bytedance.applog.store.kv.IKVStore;

import java.util.UUID;

import stringkeys.StringDecoder;

public final class DeviceIdProvider {
    public static Factory<String> deviceIdProvider = new Factory<String>() {
        @Override
        public String create(Object[] params) {
            IKVStore kv = (IKVStore) params[0];
            String deviceId = kv.getString(StringDecoder.decode("", ""), "");
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = UUID.randomUUID().toString();
                kv.putString(StringDecoder.decode("", ""), deviceId);
            }
            return deviceId;
        }
    };

}
