/*
 * Checks that ErrorFormatter appends its message after what the buffer already holds, and that
 * PairAppender and CharAppender together build a name and value pair as text.
 */
package app.text;

import static org.junit.Assert.assertEquals;

import app.text.chars.CharAppender;
import app.text.chars.PairAppender;
import org.junit.Test;

public class ErrorFormatterTest {

    @Test
    public void appendsToWhatTheBufferHolds() {
        StringBuilder buffer = new StringBuilder("load: ");
        String text = ErrorFormatter.appendError("failed ", "", buffer, new IllegalStateException("gone"));
        assertEquals("load: failed java.lang.IllegalStateException: gone", text);
    }

    @Test
    public void appendersBuildANameValuePair() {
        // as NameValuePair.toString joins them
        StringBuilder builder = new StringBuilder("{name=");
        // A quote follows the name, then the separator; CharAppender then adds the value, its
        // quote and the closing brace.
        PairAppender.append(builder, "host", '\'', ", value=", "");
        assertEquals("{name=host', value=a'}", CharAppender.appendAndFinish(builder, "a", '\'', '}'));
    }
}
