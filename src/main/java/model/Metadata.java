package model;

/**
 * Metadata of an item.
 */
public class Metadata {

    /** What an item is, as a content type. */
    public static class Info {

        public final String type;

        public Info(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }
}
