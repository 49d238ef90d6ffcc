// Stand-in for an outlined string helper that the app's shrinker made (not a library member): it joins what it is
// given, the hidden texts passed through as the decoders pass them.
package builders;

public final class QuotedAppender {

    private QuotedAppender() {
    }

    public static String append(StringBuilder builder, String value, char quote, String text, String key) {
        return builder.append(value).append(quote).append(text).toString();
    }
}
