/*
 * Builds a ZipFileModel from a file on disk. It locates the end of central directory record, reads
 * the whole central directory into memory, and for each record keeps a copy along with its name,
 * compressed size, descriptor flag and local header offset. It then seeks to each local header to
 * read the name and extra lengths stored there, which can differ from the central record's.
 */
package com.bytedance.pangle.util.rezip.io;

import android.util.Pair;

import com.bytedance.pangle.util.rezip.model.ZipEntryInfo;
import com.bytedance.pangle.util.rezip.model.ZipFileModel;
import com.bytedance.pangle.util.zip.ZipCentralDirectory;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipException;

/** Reads an archive's central directory, and each entry's local header lengths. */
public final class ZipModelParser {

    public static ZipFileModel parse(String path) throws IOException {
        File file = new File(path);
        ZipFileModel model = new ZipFileModel(file);
        try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
            Pair<ByteBuffer, Long> eocd = ZipCentralDirectory.findEocdAndOffset(raf, 0xffff);
            if (eocd == null) {
                throw new ZipException("no end of central directory in " + path);
            }
            // End record fields: entry count at 10, directory size at 12, directory offset at 16;
            // size and offset are read as unsigned 32-bit values.
            int count = eocd.first.getShort(10) & 0xffff;
            byte[] directory = new byte[(int) ZipCentralDirectory.readUnsignedInt(eocd.first, 12)];
            raf.seek(ZipCentralDirectory.readUnsignedInt(eocd.first, 16));
            raf.readFully(directory);
            ByteBuffer cd = ByteBuffer.wrap(directory).order(ByteOrder.LITTLE_ENDIAN);
            ByteBuffer local = ByteBuffer.allocate(30).order(ByteOrder.LITTLE_ENDIAN);
            for (int i = 0, at = 0; i < count; i++) {
                if (cd.getInt(at) != 0x02014b50) {
                    throw new ZipException("bad central directory record " + i + " in " + path);
                }
                int nameLength = cd.getShort(at + 28) & 0xffff;
                // A record is 46 fixed bytes plus its name, extra and comment lengths: name 10,
                // extra 0 and comment 4 give 60, and at moves on by that much.
                int recordLength = 46 + nameLength + (cd.getShort(at + 30) & 0xffff) + (cd.getShort(at + 32) & 0xffff);
                byte[] record = new byte[recordLength];
                System.arraycopy(directory, at, record, 0, recordLength);
                ZipEntryInfo entry = new ZipEntryInfo(new String(directory, at + 46, nameLength, StandardCharsets.UTF_8),
                        cd.getInt(at + 20) & 0xffffffffL, (cd.getShort(at + 8) & 8) != 0, record);
                entry.offset = cd.getInt(at + 42) & 0xffffffffL;
                raf.seek(entry.offset);
                // The single 30-byte buffer is refilled for each entry; the local name length at
                // 26 and extra length at 28 are taken from it.
                raf.readFully(local.array());
                entry.dataLength = local.getShort(26) & 0xffff;
                entry.extraLength = local.getShort(28) & 0xffff;
                model.entries.list.add(entry);
                at += recordLength;
            }
        }
        return model;
    }
}
