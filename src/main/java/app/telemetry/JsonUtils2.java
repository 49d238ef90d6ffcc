package app.telemetry;

import java.io.Closeable;

public class JsonUtils2 {
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignore) {
                // nothing to do
            }
        }
    }
}
