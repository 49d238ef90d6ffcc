/*
 * Forwards byte, short, int and skip calls unchanged to the LittleEndianStream it wraps, so values
 * are little-endian and a short read ends in that stream's EOFException.
 */
package com.bytedance.pangle.res.binary;

import java.io.IOException;

/** The value reads of a binary resource chunk reader. */
public class BinaryDataInput {
    public final LittleEndianStream stream;

    public BinaryDataInput(LittleEndianStream stream) {
        this.stream = stream;
    }

    public byte readByte() throws IOException {
        return stream.readByte();
    }

    public short readShort() throws IOException {
        return stream.readShort();
    }

    public int readInt() throws IOException {
        return stream.readInt();
    }

    public int skipBytes(int count) throws IOException {
        return stream.skipBytes(count);
    }
}
