// Stand-in for an outlined string helper that the app's shrinker made (not a library member): it joins what it is
// given, the hidden texts passed through as the decoders pass them.
package android.support.v4.media;

public final class e_2 {

    private e_2() {
    }

    public static String a(String text, String key, StringBuilder builder, Object value, String text2, String key2) {
        return builder.append(text).append(value).append(text2).toString();
    }
}
