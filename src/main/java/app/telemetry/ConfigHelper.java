package app.telemetry;

/** Store names per app, and the SDK's switches. */
public final class ConfigHelper {

    /** Set: page titles and paths no longer come from the PageMeta annotation. */
    public static final int PAGE_ANNOTATION_FLAG = 1;

    public static int flags;

    private ConfigHelper() {
    }

    public static boolean isSet(int flag) {
        return (flags & flag) != 0;
    }

    public static String scopedName(AppInfo appInfo, String name) {
        return name + "_" + appInfo.appId;
    }
}
