package app.telemetry;

import kotlin.Lazy;
import kotlin.LazyKt;

/** Facts about the system read once. */
public final class KeyConstants {

    /** Whether the system is HarmonyOS, whose own version then goes into the header. */
    public static final Lazy<Boolean> featureFlag =
            LazyKt.lazy(() -> JsonUtils2.findClass("ohos.system.version.SystemVersion") != null);

    private KeyConstants() {
    }
}
