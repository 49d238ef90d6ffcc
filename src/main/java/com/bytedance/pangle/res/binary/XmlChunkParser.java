/*
 * Pull-parses binary XML through the BinaryChunkReader in the public reader field, which must be
 * set, and init called, before next. Each next call reads chunk headers and stores a resource
 * map's ids as ResourceUtils.remapResourceId returns them. It rewrites and reorders start-tag
 * attributes, and returns START_TAG, END_TAG or TEXT for those chunks. It returns END_DOCUMENT
 * once fewer than 8 bytes remain in data. resourceIds carries the map from its chunk to later
 * start tags.
 */
package com.bytedance.pangle.res.binary;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Walks a binary XML document chunk by chunk and rewrites its resource ids in place through the remapper: the
 * resource map of attribute names and the reference values of attributes. Attributes stay sorted by their new ids.
 */
public final class XmlChunkParser {
    private static final int START_DOCUMENT = 0;
    private static final int END_DOCUMENT = 1;
    private static final int START_TAG = 2;
    private static final int END_TAG = 3;
    private static final int TEXT = 4;
    private static final int CHUNK_XML = 0x0003;
    private static final int CHUNK_RESOURCE_MAP = 0x0180;
    private static final int CHUNK_START_TAG = 0x0102;
    private static final int CHUNK_END_TAG = 0x0103;
    private static final int CHUNK_TEXT = 0x0104;
    private static final int TYPE_REFERENCE = 1;
    private static final int TYPE_ATTRIBUTE = 2;

    private final byte[] data;
    private final IdRemapper idRemapper;
    public BinaryChunkReader reader;
    private int event;
    private int[] resourceIds;

    public XmlChunkParser(byte[] data, IdRemapper idRemapper) {
        this.data = data;
        this.idRemapper = idRemapper;
    }

    public void init() {
        event = START_DOCUMENT;
        resourceIds = new int[0];
    }

    public int next() throws IOException {
        while (event != END_DOCUMENT) {
            int chunkStart = ResourceUtils.readPosition(reader);
            // Fewer than 8 bytes cannot hold a chunk header; after END_DOCUMENT is returned the
            // loop never runs again, so later calls return it at once.
            if (chunkStart + 8 > data.length) {
                return event = END_DOCUMENT;
            }
            int type = reader.readShort() & 0xffff;
            int headerSize = reader.readShort() & 0xffff;
            int size = reader.readInt();
            if (type == CHUNK_XML) {
                continue; // the document's chunks follow its header
            }
            if (type == CHUNK_RESOURCE_MAP) {
                // The map is a run of 4-byte ids after its header: size 24 with header 8 gives 4
                // ids, looked up later by attribute name index.
                resourceIds = new int[(size - headerSize) / 4];
                for (int i = 0; i < resourceIds.length; i++) {
                    int offset = ResourceUtils.readPosition(reader);
                    resourceIds[i] = ResourceUtils.remapResourceId(data, reader.readInt(), offset, idRemapper);
                }
            } else if (type == CHUNK_START_TAG) {
                readAttributes(chunkStart, headerSize);
            }
            // Skipping to chunkStart + size reaches the next chunk however much of this one was
            // read, and also passes over chunk types not handled here.
            reader.skipBytes(chunkStart + size - ResourceUtils.readPosition(reader));
            if (type == CHUNK_START_TAG || type == CHUNK_END_TAG || type == CHUNK_TEXT) {
                return event = type == CHUNK_START_TAG ? START_TAG : type == CHUNK_END_TAG ? END_TAG : TEXT;
            }
        }
        return event;
    }

    private void readAttributes(int chunkStart, int headerSize) throws IOException {
        reader.skipBytes(chunkStart + headerSize - ResourceUtils.readPosition(reader));
        reader.readInt(); // namespace
        reader.readInt(); // name
        int attributeStart = reader.readShort() & 0xffff;
        reader.readShort(); // attribute size
        int count = reader.readShort() & 0xffff;
        // attributeStart counts from the end of the header: header 16 and attributeStart 20 put
        // the first attribute 36 bytes into the chunk.
        reader.skipBytes(chunkStart + headerSize + attributeStart - ResourceUtils.readPosition(reader));
        int base = ResourceUtils.readPosition(reader);
        // Each attribute is five ints: namespace, name, raw value, the typed value's
        // size/res0/type word, and its data; the type is the top byte of the fourth int.
        int[] entries = reader.readIntArray(count * 5);
        Map<Integer, Integer> nameIds = new HashMap<>();
        for (int i = 0; i < count; i++) {
            int dataType = entries[i * 5 + 3] >>> 24;
            if (dataType == TYPE_REFERENCE || dataType == TYPE_ATTRIBUTE) {
                entries[i * 5 + 4] = ResourceUtils.remapResourceId(data, entries[i * 5 + 4], base + (i * 5 + 4) * 4, idRemapper);
            }
            int name = entries[i * 5 + 1];
            // Name indexes outside the resource map get no position; duplicate names collapse to
            // one key in the map.
            if (name >= 0 && name < resourceIds.length) {
                nameIds.put(name, resourceIds[name]);
            }
        }
        List<Map.Entry<Integer, Integer>> sorted = new ArrayList<>(nameIds.entrySet());
        // Names are ordered by mapped id compared unsigned, so ids with the top bit set sort last;
        // order then gives each name index its new position for ResourceUtils.reorderEntries.
        sorted.sort((a, b) -> Integer.compareUnsigned(a.getValue(), b.getValue()));
        HashMap<Integer, Integer> order = new HashMap<>();
        for (int i = 0; i < sorted.size(); i++) {
            order.put(sorted.get(i).getKey(), i);
        }
        ResourceUtils.reorderEntries(base, data, entries, count, order);
    }
}
