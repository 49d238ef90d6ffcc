/*
 * Little-endian binary reader, built on BinaryDataInput, that adds bulk int reads, skipping that
 * keeps going until done, and checks that throw IOException when the next byte, short or int does
 * not hold the expected value.
 */
package com.bytedance.pangle.res.binary;

import java.io.IOException;

public final class BinaryChunkReader extends BinaryDataInput {

    public BinaryChunkReader(final LittleEndianStream littleEndianStream) {
        super(littleEndianStream);
    }

    /**
     * A negative count throws NegativeArraySizeException before any read, and a count of zero
     * reads nothing.
     */
    public final int[] readIntArray(final int count) throws IOException {
        final int[] values = new int[count];
        for (int i = 0; i < values.length; ++i) {
            values[i] = readInt();
        }
        return values;
    }

    @Override
    public final int skipBytes(final int count) throws IOException {
        int skipped;
        int step;
        // One super.skipBytes call may skip fewer bytes than asked, so this loops. It stops at the
        // first call that skips nothing, which means the result can be less than count near the
        // end of the stream.
        for (skipped = 0; skipped < count; skipped += step) {
            step = super.skipBytes(count - skipped);
            if (step <= 0) {
                break;
            }
        }
        return skipped;
    }

    public final void expectZeroByte() throws IOException {
        final byte value = readByte();
        if (value != 0) {
            throw new IOException(
                String.format(
                    StringKeys.StringDecoder.decode("", ""), (byte) 0, value));
        }
    }

    public final void expectShortValue() throws IOException {
        final short value = readShort();
        if (value != 8) {
            throw new IOException(String.format(
                StringKeys.StringDecoder.decode("", ""), (short) 8, value));
        }
    }

    /**
     * Reads ints until it meets 1835009. Only the first int may match tag and be skipped, because
     * tag then becomes -1. Any later int below 1835009 is also skipped, and the first other int at
     * or above it must equal 1835009 or an IOException is thrown. For example, [tag, 5, 1835009]
     * returns after three reads.
     */
    public final void skipUntilTag(int tag) throws IOException {
        while (true) {
            final int value = readInt();
            if (value != tag && value >= 1835009) {
                if (value != 1835009) {
                    throw new IOException(String.format(
                        StringKeys.StringDecoder.decode("", ""), 1835009, value));
                }
                return;
            }
            tag = -1;
        }
    }
}
