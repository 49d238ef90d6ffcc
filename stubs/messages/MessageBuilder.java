// Stand-in for an outlined string helper that the app's shrinker made (not a library member): it joins what it is
// given, the hidden texts passed through as the decoders pass them.
package messages;

public final class MessageBuilder {

    private MessageBuilder() {
    }

    public static String build(String text, String key, StringBuilder builder, int first, String text2, String key2,
            int second) {
        return builder.append(text).append(first).append(text2).append(second).toString();
    }
}
