// Stand-in for an outlined string helper that the app's shrinker made (not a library member): it joins what it is
// given, the hidden texts passed through as the decoders pass them.
package builder;

public final class StringBuilders {

    private StringBuilders() {
    }

    public static StringBuilder of(String text) {
        return new StringBuilder().append(text);
    }

    public static StringBuilder create(String text) {
        return new StringBuilder().append(text);
    }
}
