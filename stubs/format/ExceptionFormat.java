// Stand-in for an outlined string helper that the app's shrinker made (not a library member): it joins what it is
// given, the hidden texts passed through as the decoders pass them.
package format;

public final class ExceptionFormat {

    private ExceptionFormat() {
    }

    public static String format(String text, String key, StringBuilder builder, Object value) {
        return builder.append(text).append(value).toString();
    }

    public static String buildKey(String text, String key, StringBuilder builder, Object value) {
        return builder.append(text).append(value).toString();
    }
}
