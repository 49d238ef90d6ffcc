package com.bytedance.pangle.util.rezip.model;

/** One entry of an archive as the repacker moves it: where its local record starts and how long its parts are. */
public final class ZipEntryInfo {
    public final String name;
    /** Offset of the local file header. */
    public long offset;
    /** Length of the local header's file name field. */
    public int dataLength;
    /** Length of the local header's extra field. */
    public int extraLength;
    public final long compressedSize;
    /** Bit 3 of the flags: a data descriptor follows the data. */
    public final boolean hasDescriptor;
    /** The entry's central directory record, written back with the new offset. */
    public final byte[] centralRecord;

    public ZipEntryInfo(String name, long compressedSize, boolean hasDescriptor, byte[] centralRecord) {
        this.name = name;
        this.compressedSize = compressedSize;
        this.hasDescriptor = hasDescriptor;
        this.centralRecord = centralRecord;
    }

    public long localHeaderLength() {
        return 30 + dataLength + extraLength;
    }

    /** The entry's data and its data descriptor, if any (signature, crc, sizes). */
    public long descriptorLength() {
        return compressedSize + (hasDescriptor ? 16 : 0);
    }

    public long totalLength() {
        return localHeaderLength() + descriptorLength();
    }
}
