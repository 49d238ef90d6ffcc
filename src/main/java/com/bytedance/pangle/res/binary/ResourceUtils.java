/*
 * Helpers for editing binary resource data held in byte arrays: tracking a reader's position,
 * writing remapped resource ids back in little-endian form, driving XmlChunkParser over a whole
 * buffer, and reordering fixed-size entries.
 */
package com.bytedance.pangle.res.binary;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;

public final class ResourceUtils {
    // 读取流的当前位置
    public static int readPosition(final BinaryChunkReader binaryChunkReader) {
        // Truncated by a plain cast, without the overflow check that getCountAsInt performs.
        return (int) binaryChunkReader.stream.getCountingStream().getCount();
    }

    private static byte[] emptyBytes(int value) {
        // Despite the name, this encodes value in little-endian order; for example, 0x7f050005
        // gives {0x05, 0x00, 0x05, 0x7f}.
        return new byte[]{(byte) value, (byte) (value >> 8), (byte) (value >> 16), (byte) (value >> 24)};
    }

    public static int remapResourceId(final byte[] data, int id, final int offset,
                                      final IdRemapper idRemapper) {
        // Only ids at or above 2130706432 (0x7F000000) are remapped and written back at offset;
        // smaller ids, including negative ones, pass through untouched.
        if (id >= 2130706432) {
            id = idRemapper.remap(id);
            final byte[] bytes = emptyBytes(id);
            data[offset + 0] = bytes[0];
            data[offset + 1] = bytes[1];
            data[offset + 2] = bytes[2];
            data[offset + 3] = bytes[3];
        }
        return id;
    }

    /**
     * 解析 xml bytes
     */
    public static void transformXml(final byte[] data,
                                    final IdRemapper idRemapper) throws IOException {
        final XmlChunkParser xmlChunkParser = new XmlChunkParser(data,
            idRemapper);
        final ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(
            data);
        xmlChunkParser.init();
        // The reader is attached after init and reads the same array that was given to the parser.
        xmlChunkParser.reader = new BinaryChunkReader(new LittleEndianStream(
            new CountingInputStream(byteArrayInputStream)));
        // The parser does all its work inside next(); this loop just keeps calling it until it
        // returns 1.
        while (xmlChunkParser.next() != 1) {
        }
    }

    /**
     * Each entry is 5 ints (20 bytes), with its id in the second int, starting at baseOffset in
     * data. Entries whose id is in order are packed together from the first matching slot, sorted
     * by their order value, and slots past the packed run keep their bytes. For example, slots A,
     * B, C with order {C:0, A:1} become C, A, C. When two entries share an order value, only the
     * later one is kept.
     */
    public static void reorderEntries(final int baseOffset, final byte[] data,
                                      final int[] entries, final int entryCount,
                                      final HashMap<Integer, Integer> order) {
        int firstIndex = -1;
        final HashMap<Integer, byte[]> entryBytes = new HashMap<Integer, byte[]>();
        final HashMap<Integer, Integer> indexByOrder = new HashMap<Integer, Integer>();
        for (int i = 0; i < entryCount; ++i) {
            final int base = i * 5;
            final int id = entries[base + 1];
            if (order.containsKey(id)) {
                if (firstIndex == -1) {
                    firstIndex = i;
                }
                final int byteOffset = base * 4 + baseOffset;
                // Copies are taken before any write, so overlapping source and target slots do not
                // overwrite each other's data.
                entryBytes.put(i, Arrays.copyOfRange(data, byteOffset, byteOffset + 20));
                indexByOrder.put(order.get(id).intValue(), i);
            }
        }
        final ArrayList<Integer> keys = new ArrayList<Integer>(indexByOrder.keySet());
        Collections.sort(keys);
        final Object[] sortedKeys = keys.toArray();
        for (int length = sortedKeys.length, j = 0; j < length; ++j) {
            final int key = (int) sortedKeys[j];
            System.arraycopy(entryBytes.get(indexByOrder.get(key)), 0, data,
                (j + firstIndex) * 5 * 4 + baseOffset, entryBytes.get(indexByOrder.get(key)).length);
        }
    }
}
