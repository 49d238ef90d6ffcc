package app.config;

/** The app's settings from its backend, once fetched; {@code config} stays null until then. */
public final class ConfigHelper {
    public static final ConfigHelper INSTANCE = new ConfigHelper();

    public static Config config;

    public static class Config {
        /** The first start's time, as the backend writes it. */
        public String firstTime;

        public String getFirstTime() {
            return firstTime;
        }
    }
}
