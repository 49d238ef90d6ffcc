/*
 * Supplies a header field holding the device identifier. fill asks DeviceInfo for the id with the
 * flag set to true, then writes it under a decoded key through ConfigStore.putIfNotEmpty.
 */
package app.telemetry;

import android.annotation.SuppressLint;
import android.content.Context;

import codec.StringCodec;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceIdParam extends HeaderProvider {

    public final Context context;

    public DeviceIdParam(Context context) {
        super(true, true);
        this.context = context;
    }

    @Override
    public String getName() {
        return StringCodec.decode("", "");
    }

    @Override
    @SuppressLint("MissingPermission")
    public boolean fill(JSONObject header) throws JSONException {
        String deviceId = DeviceInfo.getDeviceId(context, true);
        ConfigStore.putIfNotEmpty(header, StringCodec.decode("", ""), deviceId);
        // Returns true whether or not an id was actually written, so an empty id does not fail the
        // fill.
        return true;
    }
}
