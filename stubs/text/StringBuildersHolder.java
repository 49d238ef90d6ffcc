// Stand-in for an outlined string helper that the app's shrinker made (not a library member): a builder that starts
// with what it is given.
package text;

public final class StringBuildersHolder {

    private StringBuildersHolder() {
    }

    public static StringBuilder of(String text) {
        return new StringBuilder(text == null ? "null" : text);
    }
}
