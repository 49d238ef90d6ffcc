/*
 * Fills the sdk header section with the constant sdk_version 1.0.0 and platform android; fill
 * returns true each time unless JSONObject.put throws.
 */
package app.telemetry;

import org.json.JSONException;
import org.json.JSONObject;

/** The SDK's own version and platform. */
public class ConstantHeader extends HeaderProvider {

    public static final String SDK_VERSION = "1.0.0";

    public ConstantHeader() {
        super(true, false);
    }

    @Override
    public String getName() {
        return "sdk";
    }

    @Override
    public boolean fill(JSONObject header) throws JSONException {
        header.put("sdk_version", SDK_VERSION);
        header.put("platform", "android");
        return true;
    }
}
