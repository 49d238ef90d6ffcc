/*
 * Immutable pairing of a display name with its metadata info; the constructor checks neither
 * value, so the getters may return null.
 */
package entries;

import model.Metadata;

/**
 * A leaf of the tree.
 */
public class Item {

    public final String displayName;

    public final Metadata.Info info;

    public Item(String displayName, Metadata.Info info) {
        this.displayName = displayName;
        this.info = info;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Metadata.Info getInfo() {
        return info;
    }
}
