/*
 * Immutable holder of two booleans, set once in the constructor and read through first() and
 * second().
 */
package app.pref.target;

/** Two on/off flags kept as one preference. */
public class FlagPair {

    private final boolean first;
    private final boolean second;

    public FlagPair(boolean first, boolean second) {
        this.first = first;
        this.second = second;
    }

    public boolean first() {
        return first;
    }

    public boolean second() {
        return second;
    }
}
