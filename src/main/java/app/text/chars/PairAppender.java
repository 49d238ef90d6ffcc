package app.text.chars;

import app.strings.StringKeys;

/**
 * Appends a prefix, a separator and resolved text to a buffer.
 */
public final class PairAppender {

    /**
     * Appends prefix, separator, and the text resolved from key and value
     * into one buffer.
     *
     * <p>The buffer is not cleared.</p>
     *
     * @param builder working buffer
     * @param prefix  leading text
     * @param sep     separator character
     * @param key     first string passed to the resolver
     * @param value   second string passed to the resolver
     */
    public static void append(StringBuilder builder, String prefix, char sep, String key, String value) {
        builder.append(prefix);
        builder.append(sep);
        builder.append(StringKeys.source(key, value));
    }
}
