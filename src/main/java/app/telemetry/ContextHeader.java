/*
 * Fills the locale header section with the language and country codes of the device's first
 * configured locale, such as en and US.
 */
package app.telemetry;

import android.content.Context;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/** The language and region the device is set to. */
public class ContextHeader extends HeaderProvider {

    public final Context context;

    public ContextHeader(Context context) {
        super(true, false);
        this.context = context;
    }

    @Override
    public String getName() {
        return "locale";
    }

    @Override
    public boolean fill(JSONObject header) throws JSONException {
        // Configuration.getLocales needs API 24 or later; a locale with no country puts region as
        // an empty string.
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        header.put("language", locale.getLanguage());
        header.put("region", locale.getCountry());
        return true;
    }
}
