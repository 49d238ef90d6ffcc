package com.ss.android.digest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ss.android.socialbase.downloader.util.DownloadUtils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileDigestTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** An in-memory source, so the hashing path runs past the file's open mode. */
    private static final class BytesSource implements SeekableSource {
        final byte[] data;
        int pos;

        BytesSource(byte[] data) {
            this.data = data;
        }

        public long length() {
            return data.length;
        }

        public int read(byte[] buffer, int offset, int count) {
            int n = Math.min(count, data.length - pos);
            System.arraycopy(data, pos, buffer, offset, n);
            pos += n;
            return n;
        }

        public void seek(long position, long count) {
            pos = (int) position;
        }

        public void close() {
        }
    }

    @Test
    public void checkFileAnswersByInput() throws IOException {
        File file = tmp.newFile("a.apk");
        Files.write(file.toPath(), new byte[4096]);
        assertEquals(2, FileDigest.checkFile(null, file));
        assertEquals(2, FileDigest.checkFile("", file));
        assertEquals(5, FileDigest.checkFile("abc", new File(tmp.getRoot(), "missing")));
        assertEquals(5, FileDigest.checkFileWithSource("abc", null, new BytesSource(new byte[0])));
        // The digest header's prefix and separators are hidden (""), so any expected text fails to parse.
        assertEquals(4, FileDigest.checkFile("abc", file));
    }

    @Test
    public void digestStopsAtHiddenNames() throws IOException {
        File file = tmp.newFile("b.apk");
        Files.write(file.toPath(), new byte[] {1, 2, 3});
        // RandomAccessSource opens the file in a hidden mode (""), which RandomAccessFile refuses.
        assertEquals("", FileDigest.getFileDigest(file));
        assertEquals("", FileDigest.getFileDigest(new File(tmp.getRoot(), "missing")));
    }

    @Test
    public void engineChecksGoThroughFileDigest() throws IOException {
        File file = tmp.newFile("c.apk");
        Files.write(file.toPath(), new byte[] {4, 5, 6});
        // No expected checksum: nothing to compare, the file passes; any checksum fails at the hidden header.
        assertTrue(DownloadUtils.isFileMd5Valid(tmp.getRoot().getPath(), "c.apk", null));
        assertFalse(DownloadUtils.isFileMd5Valid(tmp.getRoot().getPath(), "c.apk", "abc"));
        // The digest algorithm's name is hidden (""), so MessageDigest has none to give.
        assertNull(DownloadUtils.md5Hex("c.apk"));
    }
}
