// Stand-in for an outlined string helper that the app's shrinker made (not a library member): it joins what it is
// given, the hidden texts passed through as the decoders pass them.
package androidx.camera.camera2.internal;

public final class d1_2 {

    private d1_2() {
    }

    public static String a(String text, String key, StringBuilder builder, Object value, String text2, String key2) {
        return builder.append(text).append(value).append(text2).toString();
    }
}
