/*
 * Rewrites resource ids inside chosen entries of a ZIP archive in place, driven by a JSON mapping
 * read either from a file beside the archive or from an entry inside it. patch turns the mapping
 * into a set of entry names and an old-id-to-resource-name table. It wraps both in an IdRemapper
 * that resolves each name against the host application's resources and hands it to patchEntries.
 * patchEntries memory-maps the archive and walks the ZIP central directory. For each listed entry
 * it copies the stored bytes out, transforms them and writes them back at the same offset, after
 * which the updated table is written beside the archive.
 */
package com.bytedance.pangle.res.binary;

import android.text.TextUtils;

import com.bytedance.pangle.Zeus;
import com.bytedance.pangle.log.ZeusLogger;
import com.bytedance.pangle.util.CloseUtils;
import com.bytedance.pangle.util.FileUtils;
import com.bytedance.pangle.util.Pair2;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.nio.channels.Channels;
import java.nio.channels.FileChannel;
import java.nio.channels.ReadableByteChannel;
import java.nio.channels.WritableByteChannel;
import java.nio.charset.Charset;
import java.util.HashSet;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import messages.MessageBuilder;
import strings.StringBuilders;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ResourcePatcher {

    // Returns 100 on success, 200 when the expected entry is missing, 300 on failure.
    public final int patch(final File zipFile, boolean mappingFile,
                           final StringBuilder errorMsg) {
        // Opened only to find and read the mapping entry; the finally block closes it on every
        // return path.
        ZipFile zip = null;
        try {
            zip = new ZipFile(zipFile);
            final ZipEntry rawResZipEntry = zip
                .getEntry(StringKeys.StringDecoder.decode("", ""));
            // 200 tells the caller the archive has no mapping entry, as distinct from the 300
            // failures below.
            if (rawResZipEntry == null) {
                return 200;
            }
            final String resText;
            // When mappingFile is true, the JSON comes from a fixed-name file in the archive's
            // directory; otherwise it is the entry's own contents.
            if (mappingFile) {
                File localMappingFile = new File(zipFile.getParentFile(),
                    StringKeys.StringDecoder.decode("", ""));
                if (!localMappingFile.exists()) {
                    ZeusLogger.errReport(
                        StringKeys.StringDecoder.decode("", ""),
                        StringKeys.StringDecoder.decode("", "") + localMappingFile.getAbsolutePath());
                    errorMsg.append(StringKeys.StringDecoder.decode("", ""));
                    errorMsg.append(localMappingFile.getAbsolutePath());
                    return 300;
                }
                final FileInputStream fileInputStream = new FileInputStream(
                    localMappingFile);
                final FileChannel channel = fileInputStream.getChannel();
                final MappedByteBuffer buffer = channel.map(
                    FileChannel.MapMode.READ_ONLY, 0L, channel.size());
                // Decodes the whole mapped file with the platform default charset; the channel and
                // stream are closed only after decoding.
                resText = Charset.defaultCharset().newDecoder()
                    .decode(buffer.asReadOnlyBuffer()).toString();
                channel.close();
                fileInputStream.close();
            } else {
                final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                final InputStream inputStream = zip
                    .getInputStream(rawResZipEntry);
                // If the entry gives no stream, the buffer stays empty and the empty-text check
                // below returns 300.
                if (inputStream != null) {
                    final ReadableByteChannel readChannel = Channels
                        .newChannel(inputStream);
                    final WritableByteChannel writeChannel = Channels
                        .newChannel(byteArrayOutputStream);
                    FileUtils.copy(readChannel, writeChannel);
                    readChannel.close();
                    writeChannel.close();
                }
                resText = byteArrayOutputStream.toString();
            }
            // Covers both an empty mapping file and an empty or unreadable entry.
            if (TextUtils.isEmpty(resText)) {
                ZeusLogger.errReport(
                    StringKeys.StringDecoder.decode("", ""),
                    StringKeys.StringDecoder.decode("", "") + mappingFile);
                errorMsg.append(StringKeys.StringDecoder.decode("", ""));
                errorMsg.append(mappingFile);
                return 300;
            }
            // Parsed twice. mapping is only read during remapping, while mappingCopy receives the
            // rewritten keys, so edits never disturb lookups of ids still to come.
            final JSONObject mapping = new JSONObject(resText);
            final JSONObject mappingCopy = new JSONObject(resText);
            final JSONArray fileArray = (JSONArray) mapping
                .get(StringKeys.StringDecoder.decode("", ""));
            // Entry names to patch; both patchEntries and accept test membership against this set.
            final HashSet<String> set = new HashSet<String>();
            for (int i = 0; i < fileArray.length(); ++i) {
                set.add((String) fileArray.get(i));
            }
            final JSONObject idMap = (JSONObject) mapping
                .get(StringKeys.StringDecoder.decode("", ""));
            final JSONObject outputIdMap = (JSONObject) mappingCopy
                .get(StringKeys.StringDecoder.decode("", ""));
            // A one-element array, so the anonymous remapper can increment a counter captured from
            // this method.
            final int[] remapCount = new int[1];
            final IdRemapper idRemapper = new IdRemapper() {
                @Override
                public final int remap(final int id) {
                    // A key is a fixed prefix plus the lowercase hex id without leading zeros; for
                    // example, 2131034117 becomes the prefix plus "7f050005".
                    String key = new StringBuilder(
                        StringKeys.StringDecoder.decode("", ""))
                        .append(Integer.toHexString(id)).toString();
                    // Ids absent from the table are returned unchanged and are not counted.
                    String resName = (String) idMap.opt(key);
                    if (resName == null) {
                        return id;
                    }
                    // The value must hold a type and a name separated by a space. For example,
                    // "drawable icon" looks up the name icon of type drawable in the host package.
                    // A value without a space makes the split index throw.
                    int identifier = Zeus.getAppApplication().getResources()
                        .getIdentifier(resName.split(" ")[1],
                            resName.split(" ")[0],
                            Zeus.getAppApplication().getPackageName());
                    if (identifier == 0) {
                        // A second attempt with the name rewritten by a fixed pattern replacement,
                        // made only when the first lookup finds nothing.
                        identifier = Zeus.getAppApplication().getResources()
                            .getIdentifier(
                                resName.split(" ")[1].replaceAll(StringKeys.StringDecoder
                                    .decode("", ""), StringKeys.StringDecoder.decode("", "")),
                                resName.split(" ")[0], Zeus.getAppApplication().getPackageName());
                    }
                    // Names that cannot be resolved keep their old id and only produce a warning.
                    if (identifier == 0) {
                        ZeusLogger.w(StringKeys.StringDecoder.decode("", ""),
                            StringKeys.StringDecoder.decode("", "") + resName);
                        return id;
                    }
                    String newKey = new StringBuilder(
                        StringKeys.StringDecoder.decode("", ""))
                        .append(Integer.toHexString(identifier)).toString();
                    // Removes the old key only while it still maps to this name, so an entry an
                    // earlier remapping wrote under the same key with another name survives. The
                    // new key is then added, and a failure to add it is logged rather than
                    // aborting.
                    if (TextUtils.equals(outputIdMap.optString(key),
                        resName)) {
                        outputIdMap.remove(key);
                    }
                    try {
                        outputIdMap.put(newKey, resName);
                    } catch (Throwable th) {
                        ZeusLogger.errReport(
                            StringKeys.StringDecoder.decode("", ""),
                            StringKeys.StringDecoder.decode("", ""), th);
                    }
                    // Counts only ids that actually changed; resolving to the same id still
                    // refreshes outputIdMap.
                    if (identifier != id) {
                        ++remapCount[0];
                    }
                    return identifier;
                }

                @Override
                public final boolean accept(final String entryName) {
                    return set.contains(entryName);
                }
            };
            // Rewrites the archive file on disk. Any exception from this step is caught below and
            // yields 300.
            patchEntries(zipFile, set, idRemapper);
            ZeusLogger.d(StringKeys.StringDecoder.decode("", ""), new StringBuilder(
                StringKeys.StringDecoder.decode("", ""))
                .append(remapCount[0]).toString());
            // Written after patching, so the saved table reflects every remapped id. A failed
            // write returns 300, with errorMsg holding writeString's message plus a suffix.
            if (!FileUtils.writeString(mappingCopy.toString(),
                new File(zipFile.getParentFile(),
                    StringKeys.StringDecoder.decode("", "")), errorMsg)) {
                ZeusLogger.errReport(
                    StringKeys.StringDecoder.decode("", ""),
                    new StringBuilder(
                        StringKeys.StringDecoder.decode("", ""))
                        .append(errorMsg.toString()).toString());
                errorMsg.append(StringKeys.StringDecoder.decode("", ""));
                return 300;
            }
            return 100;
        } catch (Throwable t) {
            ZeusLogger.errReport(
                StringKeys.StringDecoder.decode("", ""),
                new StringBuilder(
                    StringKeys.StringDecoder.decode("", ""))
                    .append(t.getMessage()).toString(), t);
            errorMsg.append(StringKeys.StringDecoder.decode("", ""));
            errorMsg.append(t.getMessage());
            return 300;
        } finally {
            if (zip != null) {
                CloseUtils.closeQuietly(zip);
            }
        }
    }

    /**
     * Works on the ZIP structure directly through absolute offsets in a little-endian mapping, so
     * changes land in the file without rebuilding the archive. Each rewritten entry keeps its
     * length, because the array that gets transformed is the same one copied out.
     */
    private static void patchEntries(final File file,
                                     final HashSet<String> set, final IdRemapper idRemapper) throws Throwable {
        final MappedByteBuffer mappedByteBuffer = mapFileForWrite(file);
        final int capacity = mappedByteBuffer.capacity();
        // Search backwards for the end of central directory record.
        int eocdOffset = -1;
        // 22 bytes is the size of an end of central directory record with no comment; a smaller
        // file cannot hold one.
        if (capacity >= 22) {
            // j is the assumed comment length, capped at 65535 by its 16-bit field. A candidate
            // counts only if its signature matches and its recorded comment length equals j,
            // meaning the comment ends exactly at end of file. For example, a 5-byte comment puts
            // the record at capacity - 27, which is found at j = 5.
            for (int limit = Math.min(capacity - 22, 65535), j = 0; j < limit; ++j) {
                final int candidate = capacity - 22 - j;
                if (mappedByteBuffer.getInt(candidate) == 101010256
                    && mappedByteBuffer.getShort(candidate + 20) == j) {
                    eocdOffset = candidate;
                    break;
                }
            }
        }
        if (eocdOffset == -1) {
            throw new Throwable(
                StringKeys.StringDecoder.decode("", ""));
        }
        // Offset 12 holds the central directory size and offset 16 its start, so the loop covers
        // [start, start + size).
        final int centralDirSize = mappedByteBuffer.getInt(eocdOffset + 12);
        int entryOffset = mappedByteBuffer.getInt(eocdOffset + 16);
        int nameLength;
        int extraLength;
        for (int centralDirEnd = centralDirSize + entryOffset; entryOffset < centralDirEnd;
             entryOffset += nameLength + extraLength) {
            // Central directory file header signature.
            if (mappedByteBuffer.getInt(entryOffset) != 33639248) {
                throw new RuntimeException(
                    StringKeys.StringDecoder.decode("", "") + mappedByteBuffer.getInt(entryOffset));
            }
            // The name and extra lengths are 16-bit fields read as signed shorts; the name itself
            // starts at the end of the fixed 46-byte header.
            nameLength = mappedByteBuffer.getShort(entryOffset + 28);
            extraLength = mappedByteBuffer.getShort(entryOffset + 30);
            final byte[] nameBytes = new byte[nameLength];
            for (int l = 0; l < nameLength; ++l) {
                nameBytes[l] = mappedByteBuffer.get(entryOffset + 46 + l);
            }
            // Decoded with the platform default charset and compared against the entry names from
            // the mapping.
            final String s = new String(nameBytes);
            final int compressedSize = mappedByteBuffer.getInt(entryOffset + 20);
            final int uncompressedSize = mappedByteBuffer.getInt(entryOffset + 24);
            if (set.contains(s)) {
                // Listed entries must have equal compressed and uncompressed sizes, since their
                // bytes are edited as stored, without inflating.
                if (compressedSize != uncompressedSize) {
                    throw new Throwable(androidx.appcompat.widget.a_2.a("", "",
                        StringBuilders.build(s)));
                }
                // Offset 42 of the central header holds the offset of the entry's local header.
                final Pair2<Integer, byte[]> entry = readLocalFileEntry(
                    mappedByteBuffer, mappedByteBuffer.getInt(entryOffset + 42), s);
                try {
                    final byte[] data = entry.second;
                    // The transforms edit data in place, and the entry name decides which one
                    // runs. An accepted name that matches none of the three cases is written back
                    // unchanged.
                    if (!TextUtils.isEmpty(s) && idRemapper.accept(s)) {
                        if (s.equals(
                            StringKeys.StringDecoder.decode("", ""))) {
                            ResourceUtils.transformXml(data, idRemapper);
                        } else if ((s
                            .endsWith(StringKeys.StringDecoder.decode("", ""))
                            && s.startsWith(
                            StringKeys.StringDecoder.decode("", "")))
                            || TextUtils.equals(s,
                            StringKeys.StringDecoder.decode("", ""))) {
                            ResourceUtils.transformXml(data, idRemapper);
                        } else if (s.equals(
                            StringKeys.StringDecoder.decode("", ""))) {
                            new ResourceXmlRewriter(data, idRemapper).rewrite();
                        }
                    }
                } catch (Throwable t) {
                    // Wrapping makes any transform failure abort the whole walk.
                    throw new RuntimeException(t);
                }
                // Copies the bytes, changed or not, back to the entry's data offset in the mapped
                // file. The length is the same, so no later offset moves.
                for (int i = 0; i < entry.second.length; ++i) {
                    mappedByteBuffer.put(entry.first + i, entry.second[i]);
                }
            }
            // Fixed size of a central directory file header.
            nameLength += 46;
        }
    }

    /**
     * Returns the absolute offset of the entry's data and a copy of its bytes, after checking the
     * local header signature and that both sizes are equal.
     */
    private static Pair2<Integer, byte[]> readLocalFileEntry(
        final MappedByteBuffer mappedByteBuffer, final int offset, final String s) {
        // Local file header signature.
        if (mappedByteBuffer.getInt(offset) != 67324752) {
            throw new RuntimeException(
                StringKeys.StringDecoder.decode("", "") + mappedByteBuffer.getInt(offset)
                    + StringKeys.StringDecoder.decode("", "") + s);
        }
        final int compressedSize = mappedByteBuffer.getInt(offset + 18);
        final int uncompressedSize = mappedByteBuffer.getInt(offset + 22);
        if (compressedSize != uncompressedSize) {
            throw new RuntimeException(
                MessageBuilder.build("", "", StringBuilders.build(s), compressedSize,
                    "", "", uncompressedSize));
        }
        final byte[] data = new byte[uncompressedSize];
        // Data starts after the 30-byte fixed local header plus that header's own name and extra
        // lengths, which may differ from the central directory's. For example, offset 1000 with a
        // 19-byte name and no extra field gives 1049.
        final int dataOffset = offset + 30 + mappedByteBuffer.getShort(offset + 26)
            + mappedByteBuffer.getShort(offset + 28);
        for (int i = 0; i < uncompressedSize; ++i) {
            data[i] = mappedByteBuffer.get(dataOffset + i);
        }
        return new Pair2<Integer, byte[]>(dataOffset, data);
    }

    /**
     * Maps the whole file read-write and returns the mapping. Closing the RandomAccessFile in
     * finally does not invalidate it, because a mapping stays valid after its channel closes.
     */
    private static MappedByteBuffer mapFileForWrite(final File file)
        throws IOException {
        RandomAccessFile randomAccessFile = null;
        MappedByteBuffer buffer;
        try {
            randomAccessFile = new RandomAccessFile(file,
                StringKeys.StringDecoder.decode("", ""));
            final FileChannel channel = randomAccessFile.getChannel();
            final long size = channel.size();
            final MappedByteBuffer mapped = channel.map(
                FileChannel.MapMode.READ_WRITE, 0L, size);
            // Reads the mapping end to end in 4 MiB chunks plus a remainder; for example, 10 MiB
            // gives two chunks and a 2 MiB rest. This leaves the position at the end, which the
            // later absolute reads and writes ignore.
            final byte[] chunk = new byte[4194304];
            final long chunks = size / chunk.length;
            final int remainder = (int) (size % chunk.length);
            for (int i = 0; i < chunks; ++i) {
                mapped.get(chunk);
            }
            if (remainder > 0) {
                mapped.get(new byte[remainder]);
            }
            // ZIP header fields are little-endian, so getInt and getShort need this byte order.
            mapped.order(ByteOrder.LITTLE_ENDIAN);
            buffer = mapped;
        } finally {
            if (randomAccessFile != null) {
                randomAccessFile.close();
            }
        }
        return buffer;
    }
}
