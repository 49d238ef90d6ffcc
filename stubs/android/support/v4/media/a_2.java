// Stand-in for an outlined string helper that the app's shrinker made (not a library member): it joins what it is
// given, the hidden texts passed through as the decoders pass them.
package android.support.v4.media;

public final class a_2 {

    private a_2() {
    }

    public static void a(String text, String key, StringBuilder builder, Object value, String text2, String key2) {
        builder.append(text).append(value).append(text2);
    }
}
