package app.config;

import java.util.Locale;

/**
 * The ad network's app id and the code ids of the app's ad slots, one per kind of slot: the app id joined to the
 * kind's label.
 */
public final class AdConfig {
    public static final String APP_ID = "rmon";
    public static final AdConfig INSTANCE = new AdConfig();

    public enum AdCodeType {
        FEED, INTERSTITIAL, INITIAL, SUBSEQUENT, PRIMARY, SECONDARY;

        /** The slot kind's name in the trackers' reports. */
        public String getLabel() {
            return name().toLowerCase(Locale.ROOT);
        }
    }

    public String getCodeId(AdCodeType type) {
        return APP_ID + "_" + type.getLabel();
    }
}
