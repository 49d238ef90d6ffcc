// Stand-in for an outlined string helper that the app's shrinker made (not a library member): a builder that starts
// with what it is given.
package naming;

public final class NameEncoder {

    private NameEncoder() {
    }

    public static StringBuilder encode(String text) {
        return new StringBuilder(text == null ? "null" : text);
    }
}
