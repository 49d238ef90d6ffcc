// Stand-in for an outlined string helper that the app's shrinker made (not a library member): it joins what it is
// given, the hidden texts passed through as the decoders pass them.
package appenders;

public final class FlagAppender {

    private FlagAppender() {
    }

    public static String append(StringBuilder builder, boolean flag, String text, String key) {
        return builder.append(flag).append(text).toString();
    }
}
