package app.text;

import app.strings.StringKeys;

/**
 * Appends resolved text, then an error, to a message buffer.
 */
public final class ErrorFormatter {

    /**
     * Appends the text resolved from {@code prefix} and {@code source}, then
     * the error. The buffer is not cleared.
     *
     * @param prefix   first string passed to the resolver
     * @param source   second string passed to the resolver
     * @param buffer   working buffer
     * @param error    exception to append
     * @return buffer contents
     */
    public static String appendError(String prefix, String source, StringBuilder buffer, Exception error) {
        buffer.append(StringKeys.source(prefix, source));
        buffer.append(error);
        return buffer.toString();
    }
}
