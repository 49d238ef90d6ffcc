package com.bytedance.pangle.util.rezip.io;

import com.bytedance.pangle.util.rezip.model.ZipEntryInfo;
import com.bytedance.pangle.util.rezip.model.ZipFileModel;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** Writes an archive's central directory: each entry's record with the entry's new local header offset. */
public final class ZipDataCopier {

    public static void copy(ZipFileModel model, OutputStream out) throws IOException {
        for (ZipEntryInfo entry : model.entries.list) {
            byte[] record = entry.centralRecord.clone();
            ByteBuffer.wrap(record).order(ByteOrder.LITTLE_ENDIAN).putInt(42, (int) entry.offset);
            out.write(record);
        }
    }
}
