// Stand-in for an outlined string helper that the app's shrinker made (not a library member): it puts the value
// under the first text and hands back the second, the hidden texts passed through as the decoders pass them.
package androidx.constraintlayout.motion.widget;

import java.util.Map;

public final class a_2 {

    private a_2() {
    }

    public static String a(String text, String key, Map<String, Object> map, Object value, String text2, String key2) {
        map.put(text, value);
        return text2;
    }
}
