// Stand-in for an outlined string helper that the app's shrinker made (not a library member): a builder that starts
// with the text it is given, for the joining helpers to append to.
package concat;

public final class StringConcat {

    private StringConcat() {
    }

    public static StringBuilder of(String text) {
        return new StringBuilder(text);
    }
}
