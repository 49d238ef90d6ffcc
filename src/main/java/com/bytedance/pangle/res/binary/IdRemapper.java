package com.bytedance.pangle.res.binary;

/** Maps a plugin's resource id to the host's, and tells which archive entries are to be rewritten. */
public interface IdRemapper {
    int remap(int id);

    boolean accept(String entryName);
}
