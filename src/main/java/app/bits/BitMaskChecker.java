/*
 * True when the value shares at least one bit with the mask.
 */
package app.bits;

public final class BitMaskChecker {

    private BitMaskChecker() {
    }

    public static boolean isSet(int value, int bit) {
        return (value & bit) != 0;
    }
}
