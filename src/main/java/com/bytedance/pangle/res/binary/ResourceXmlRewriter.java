/*
 * Walks a compiled resource table held in a byte array as nested chunks, each with a type, header
 * size and total size. It recurses into table and package chunks and visits each entry of every
 * type chunk. Each id slot it meets is handed, with its byte offset and the remapper, to
 * ResourceUtils.remapResourceId. The array is the only state, read through a little-endian
 * ByteBuffer that wraps it without copying.
 */
package com.bytedance.pangle.res.binary;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Rewrites the resource ids held in a compiled resource table in place through the remapper: the reference values
 * of simple entries, and the parents, keys and values of map (style, attribute, array) entries.
 */
public final class ResourceXmlRewriter {
    private static final int CHUNK_TABLE = 0x0002;
    private static final int CHUNK_PACKAGE = 0x0200;
    private static final int CHUNK_TYPE = 0x0201;
    private static final int FLAG_COMPLEX = 0x0001;
    private static final int NO_ENTRY = -1;

    private final byte[] data;
    private final IdRemapper idRemapper;
    private final ByteBuffer buffer;

    public ResourceXmlRewriter(byte[] data, IdRemapper idRemapper) {
        this.data = data;
        this.idRemapper = idRemapper;
        this.buffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
    }

    public void rewrite() {
        walk(0, data.length);
    }

    private void walk(int start, int end) {
        // A chunk's 8-byte header must lie inside the range before its fields are read; a size
        // below 8 ends the walk, since it could not move chunk forward.
        for (int chunk = start; chunk + 8 <= end; ) {
            int type = buffer.getShort(chunk) & 0xffff;
            int headerSize = buffer.getShort(chunk + 2) & 0xffff;
            int size = buffer.getInt(chunk + 4);
            if (size < 8) {
                return;
            }
            if (type == CHUNK_TABLE || type == CHUNK_PACKAGE) {
                // A child range starts after the parent's header and ends at its size: a table
                // chunk at 0 with header 12 and size 5000 is walked over 12 to 5000.
                walk(chunk + headerSize, chunk + size);
            } else if (type == CHUNK_TYPE) {
                rewriteType(chunk, headerSize);
            }
            chunk += size;
        }
    }

    private void rewriteType(int chunk, int headerSize) {
        // Type chunk header: entry count at +12 and the start of entry data at +16, relative to
        // the chunk; the table of per-entry offsets follows the header.
        int entryCount = buffer.getInt(chunk + 12);
        int entriesStart = chunk + buffer.getInt(chunk + 16);
        for (int i = 0; i < entryCount; i++) {
            int offset = buffer.getInt(chunk + headerSize + i * 4);
            if (offset == NO_ENTRY) {
                continue;
            }
            int entry = entriesStart + offset;
            int entrySize = buffer.getShort(entry) & 0xffff;
            if ((buffer.getShort(entry + 2) & FLAG_COMPLEX) == 0) {
                rewriteValue(entry + entrySize);
                continue;
            }
            // A map entry holds its parent id at +8 and a map count at +12, then count maps of 12
            // bytes each: a 4-byte attribute id followed by an 8-byte value.
            remap(entry + 8); // parent
            int count = buffer.getInt(entry + 12);
            for (int j = 0, map = entry + entrySize; j < count; j++, map += 12) {
                remap(map); // key (an attribute id)
                rewriteValue(map + 4);
            }
        }
    }

    // A value: size (2), res0 (1), data type (1), data (4); references and attribute references carry ids.
    private void rewriteValue(int value) {
        int dataType = data[value + 3] & 0xff;
        if (dataType == 1 || dataType == 2) {
            remap(value + 4);
        }
    }

    private void remap(int offset) {
        ResourceUtils.remapResourceId(data, buffer.getInt(offset), offset, idRemapper);
    }
}
