package com.bytedance.pangle.res.binary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResourcePatcherTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File zip(String name, String text) throws IOException {
        File file = tmp.newFile();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
            out.putNextEntry(new ZipEntry(name));
            out.write(text.getBytes());
            out.closeEntry();
        }
        return file;
    }

    @Test
    public void patchAnswersByArchive() throws IOException {
        StringBuilder error = new StringBuilder();
        assertEquals(200, new ResourcePatcher().patch(zip("resources.arsc", "x"), false, error));
        // The mapping entry's name is hidden (""), and so are its keys: the file list and the id map are read from
        // one key, which can't be both an array and an object.
        File plugin = zip("", "{\"\": [\"res/layout/main.xml\"]}");
        assertEquals(300, new ResourcePatcher().patch(plugin, false, error));
        assertTrue(error.length() > 0);
    }

    /** A binary XML document: a resource map, one start tag with two attributes sorted by id, one end tag. */
    private static byte[] document(int firstAttrId, int secondAttrId, int referenceValue) {
        ByteBuffer b = ByteBuffer.allocate(8 + 16 + 76 + 24).order(ByteOrder.LITTLE_ENDIAN);
        b.putShort((short) 3).putShort((short) 8).putInt(b.capacity());
        b.putShort((short) 0x180).putShort((short) 8).putInt(16).putInt(firstAttrId).putInt(secondAttrId);
        b.putShort((short) 0x102).putShort((short) 16).putInt(76).putInt(1).putInt(-1);
        b.putInt(-1).putInt(7).putShort((short) 20).putShort((short) 20).putShort((short) 2).putInt(0).putShort((short) 0);
        // attribute name 1 (the lower id) holds a reference; attribute name 0 an integer
        b.putInt(-1).putInt(1).putInt(-1).putShort((short) 8).put((byte) 0).put((byte) 1).putInt(referenceValue);
        b.putInt(-1).putInt(0).putInt(-1).putShort((short) 8).put((byte) 0).put((byte) 0x10).putInt(5);
        b.putShort((short) 0x103).putShort((short) 16).putInt(24).putInt(1).putInt(-1).putInt(-1).putInt(7);
        return b.array();
    }

    @Test
    public void xmlIdsAreRemappedAndAttributesStaySorted() throws IOException {
        Map<Integer, Integer> ids = new HashMap<>();
        ids.put(0x7f010002, 0x7f020003);
        ids.put(0x7f010001, 0x7f020009);
        ids.put(0x7f0a0000, 0x7f0b0000);
        byte[] data = document(0x7f010002, 0x7f010001, 0x7f0a0000);
        ResourceUtils.transformXml(data, new IdRemapper() {
            @Override
            public int remap(int id) {
                return ids.getOrDefault(id, id);
            }

            @Override
            public boolean accept(String entryName) {
                return true;
            }
        });
        ByteBuffer b = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals(0x7f020003, b.getInt(16));
        assertEquals(0x7f020009, b.getInt(20));
        // name 0 now has the lower id, so its attribute moves first; the reference of name 1 is remapped
        assertEquals(0, b.getInt(24 + 36 + 4));
        assertEquals(1, b.getInt(24 + 36 + 20 + 4));
        assertEquals(0x7f0b0000, b.getInt(24 + 36 + 20 + 16));
    }
}
