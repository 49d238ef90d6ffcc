/*
 * Writes ZIP's little-endian integer fields low byte first, either into a caller's two-byte array
 * or straight to an OutputStream.
 */
package com.bytedance.pangle.util.rezip.io;

import java.io.IOException;
import java.io.OutputStream;

/** Writes the little-endian fields of ZIP records. */
public final class ZipEndRecordWriter {
    /** Room for one two-byte field. */
    public final byte[] buffer = new byte[2];

    public static void writeLength(byte[] buffer, int value) {
        buffer[0] = (byte) value;
        buffer[1] = (byte) (value >> 8);
    }

    public void writeShort(OutputStream out, int value) throws IOException {
        // OutputStream.write keeps only the low 8 bits, so 0x1234 is written as 0x34 then 0x12
        // without masking.
        out.write(value);
        out.write(value >> 8);
    }

    public void writeInt(OutputStream out, int value) throws IOException {
        writeShort(out, value);
        writeShort(out, value >> 16);
    }
}
