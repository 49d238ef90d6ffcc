/*
 * Produces random identifiers by joining two non-negative random longs written in base 36. The
 * numbers come from a SecureRandom obtained by algorithm and provider name.
 */
package app.util2;

import java.security.SecureRandom;
import java.util.Random;

import strings.StringDecoder;

public class RandomIdGenerator {
    public final Random random;


    public RandomIdGenerator() {
        try {
            this.random = SecureRandom.getInstance(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        } catch (Exception ex) {
            // An unknown algorithm or provider is rethrown unchecked, so construction fails
            // outright.
            throw new RuntimeException(ex);
        }
        // Drawing one byte forces the generator to seed itself during construction rather than on
        // the first nextId call.
        this.random.nextBytes(new byte[1]);
    }

    public String nextId() {
        String nextId = null;
        while (nextId == null || nextId.length() == 0) {
            long r1 = this.random.nextLong();
            long r3 = this.random.nextLong();
            // Negation makes every value non-negative except Long.MIN_VALUE, which stays negative
            // because its negation overflows.
            if (r1 < 0) {
                r1 = -r1;
            }
            if (r3 < 0) {
                r3 = -r3;
            }
            // Each half is at most 13 base-36 digits, so identifiers vary in length.
            nextId = Long.toString(r1, 36) + Long.toString(r3, 36);
        }
        return nextId;
    }
}
