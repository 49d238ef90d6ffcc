/*
 * Checks the text codecs for preference values. Each codec parses a string into its value or
 * throws ValidationException, and format writes the current value back as text.
 */
package app.pref.types;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import app.validate.ValidationException;
import org.junit.Test;

public class CodecsTest {

    @Test
    public void targetCodecReadsKindAndArgument() throws Exception {
        TargetCodec codec = new TargetCodec();
        // The hex argument comes back in lower case on format, so "0x1F" is written as "0x1f".
        codec.parse("break 0x1F");
        assertEquals("break", codec.getValue().getKind().getName());
        assertEquals("break 0x1f", codec.format());
        codec.parse("step");
        // A kind given without an argument leaves the argument null.
        assertNull(codec.getValue().getArgument());
        assertEquals("step", codec.format());
        // Empty text, an invalid number and an unknown kind are each rejected, and the codec keeps
        // its last good value, "step".
        for (String bad : new String[] {"", "break 1z", "-x 1"}) {
            try {
                codec.parse(bad);
                fail(bad);
            } catch (ValidationException expected) {
            }
        }
        assertEquals("step", codec.format());
    }

    @Test
    public void codecsRefuseTextOutOfForm() {
        ValueCodec<?>[] codecs = {new StringArrayCodec(), new BooleanCodec()};
        String[] texts = {"", "maybe"};
        for (int i = 0; i < codecs.length; i++) {
            try {
                codecs[i].parse(texts[i]);
                fail(texts[i]);
            } catch (ValidationException expected) {
            }
        }
        // After the failed parse, BooleanCodec still holds its default value, false.
        assertEquals(Boolean.FALSE, codecs[1].getValue());
    }
}
