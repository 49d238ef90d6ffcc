package com.bytedance.pangle.util.rezip.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/** The entries of an archive, in central directory order. */
public final class ZipEntries {
    public final List<ZipEntryInfo> list = new ArrayList<>();

    public void removeAll(Set<String> names) {
        list.removeIf(entry -> names.contains(entry.name));
    }
}
