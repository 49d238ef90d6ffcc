/*
 * Assembles signed little-endian shorts and ints from single bytes of a CountingInputStream, and
 * throws EOFException as soon as a needed byte is missing.
 */
package com.bytedance.pangle.res.binary;

import java.io.EOFException;
import java.io.IOException;

/** Reads little-endian values from a counting stream, so that readers know their position. */
public final class LittleEndianStream {
    private final CountingInputStream in;

    public LittleEndianStream(CountingInputStream in) {
        this.in = in;
    }

    public CountingInputStream getCountingStream() {
        return in;
    }

    public byte readByte() throws IOException {
        int b = in.read();
        if (b < 0) {
            throw new EOFException();
        }
        return (byte) b;
    }

    public short readShort() throws IOException {
        // Java evaluates left to right, so the first byte is the low one: 0x34 then 0x12 gives
        // 0x1234, and the 0xff masks stop a negative byte from sign-extending into the high bits.
        return (short) ((readByte() & 0xff) | (readByte() & 0xff) << 8);
    }

    public int readInt() throws IOException {
        return (readShort() & 0xffff) | (readShort() & 0xffff) << 16;
    }

    public int skipBytes(int count) {
        return (int) in.skip(count);
    }
}
