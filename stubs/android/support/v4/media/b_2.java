// Stand-in for an outlined string helper that the app's shrinker made (not a library member): it joins what it is
// given, the hidden texts passed through as the decoders pass them.
package android.support.v4.media;

public final class b_2 {

    private b_2() {
    }

    public static String a(StringBuilder builder, Object value, String text, String key) {
        return builder.append(value).append(text).toString();
    }
}
