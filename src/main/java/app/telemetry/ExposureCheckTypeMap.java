/*
 * Maps each ExposureCheckType ordinal to a switch case number; only THROTTLE is mapped, to 1, and
 * every other ordinal stays 0.
 */
package app.telemetry;

import com.bytedance.applog.exposure.ExposureCheckType;

// Ordinal lookup table used by switches over ExposureCheckType.
public final class ExposureCheckTypeMap {
    public static final int[] $SwitchMap$com$bytedance$applog$exposure$ExposureCheckType = new int[ExposureCheckType.values().length];

    static {
        $SwitchMap$com$bytedance$applog$exposure$ExposureCheckType[ExposureCheckType.THROTTLE.ordinal()] = 1;
    }
}
