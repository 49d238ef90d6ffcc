package com.bytedance.pangle.util.zip;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.util.Pair;

import com.bytedance.pangle.util.rezip.ZipRepacker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZipReadersTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File zip(String comment, String... names) throws IOException {
        File file = tmp.newFile();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
            for (String name : names) {
                out.putNextEntry(new ZipEntry(name));
                out.write(name.getBytes());
                out.closeEntry();
            }
            out.setComment(comment);
        }
        return file;
    }

    @Test
    public void endRecordIsFoundPastTheComment() throws IOException {
        File file = zip("a comment", "classes.dex", "lib/arm64-v8a/libx.so");
        try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
            // A search window shorter than the comment misses the record.
            assertNull(ZipCentralDirectory.findEocdAndOffset(raf, 0));
            Pair<ByteBuffer, Long> eocd = ZipCentralDirectory.findEocdAndOffset(raf, 0xffff);
            assertEquals(file.length() - 22 - "a comment".length(), (long) eocd.second);
            assertEquals(2, eocd.first.getShort(10));
            long cdOffset = ZipCentralDirectory.readUnsignedInt(eocd.first, 16);
            raf.seek(cdOffset);
            assertEquals(0x02014b50, Integer.reverseBytes(raf.readInt()));
        }
    }

    @Test
    public void readersStopAtHiddenNames() throws IOException {
        File apk = zip("", "META-INF/CERT.RSA", "META-INF/CERT.SF", "META-INF/MANIFEST.MF");
        // The signing block reader opens the file in a hidden mode (""), which RandomAccessFile refuses.
        assertArrayEquals(new String[] {"", "", ""}, ApkSigningBlockReader.readSigningBlock(apk));
        // The three signature-file suffixes are hidden (""): every entry matches the first, so the set is never whole.
        assertArrayEquals(new String[] {"", "", ""}, ZipChecksum.computeChecksums(apk));
        // The repacker's temporary suffix is hidden: its temporary file is the archive itself, removed before the
        // copy opens it in a hidden mode.
        assertFalse(ZipRepacker.repack(apk.getPath(), true, true, "com.example.plugin", 0, 1));
        assertFalse(apk.exists());
    }
}
