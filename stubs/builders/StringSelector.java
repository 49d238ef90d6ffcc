// Stand-in for an outlined string helper that the app's shrinker made (not a library member): it joins what it is
// given, the hidden texts passed through as the decoders pass them.
package builders;

public final class StringSelector {

    private StringSelector() {
    }

    public static String appendChars(StringBuilder builder, String text, char first, char second) {
        return builder.append(text).append(first).append(second).toString();
    }
}
