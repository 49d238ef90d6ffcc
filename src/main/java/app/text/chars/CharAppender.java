package app.text.chars;

/**
 * Appends a string and two characters to a buffer.
 */
public final class CharAppender {

    /**
     * Appends one string and two characters. The buffer is not cleared.
     *
     * @param builder working buffer
     * @param frame   leading text
     * @param current first character
     * @param prev    second character
     * @return buffer contents
     */
    public static String appendAndFinish(StringBuilder builder, String frame, char current, char prev) {
        builder.append(frame);
        builder.append(current);
        builder.append(prev);
        return builder.toString();
    }
}
