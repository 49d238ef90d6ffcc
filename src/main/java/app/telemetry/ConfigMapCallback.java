package app.telemetry;

import java.util.Map;

/** Told when the shared config map is loaded. */
public interface ConfigMapCallback {

    void onConfigMap(Map<String, String> map);
}
