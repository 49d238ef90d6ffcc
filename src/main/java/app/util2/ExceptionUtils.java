/*
 * Follows a throwable's cause chain to its last element and rejects a null throwable with
 * IllegalArgumentException.
 */
package app.util2;

import strings.StringDecoder;

public class ExceptionUtils {
    public static Throwable getRootCause(Throwable e) throws IllegalArgumentException {
        if (e == null) {
            throw new IllegalArgumentException(StringDecoder.decode("", ""));
        }
        Throwable cause = e;
        Throwable t = e;
        // cause always holds the last non-null link, so a throwable without a cause is returned as
        // is.
        while (t != null) {

            final Throwable target = t.getCause();
            cause = t;
            t = target;
        }
        return cause;
    }
}
