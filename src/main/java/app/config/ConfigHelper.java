package app.config;

/** The app's settings from its backend, once fetched; {@code config} stays null until then. */
public final class ConfigHelper {
    public static final ConfigHelper INSTANCE = new ConfigHelper();

    public static Config config;

    /** Audit (store review) mode: the libui tabs instead of the Wi-Fi home, as the backend's settings say. */
    public boolean isAuditMode() {
        return config != null && config.auditMode;
    }

    public static class Config {
        /** The first start's time, as the backend writes it. */
        public String firstTime;

        public boolean auditMode;

        public String getFirstTime() {
            return firstTime;
        }
    }
}
