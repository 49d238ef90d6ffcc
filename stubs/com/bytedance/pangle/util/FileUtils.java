// Stand-in for the plugin framework that hosts com.bytedance.pangle (a host program, not served, not rebuilt): its file helpers.
package com.bytedance.pangle.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.ReadableByteChannel;
import java.nio.channels.WritableByteChannel;
import java.nio.charset.StandardCharsets;

public final class FileUtils {
    private FileUtils() {
    }

    public static void copyFile(String from, String to) throws IOException {
        StreamUtils.copyFile(from, to);
    }

    public static void copy(ReadableByteChannel in, WritableByteChannel out) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(8192);
        while (in.read(buffer) != -1) {
            buffer.flip();
            while (buffer.hasRemaining()) {
                out.write(buffer);
            }
            buffer.clear();
        }
    }

    /** Writes the text as UTF-8; on failure appends the reason to errorMsg and answers false. */
    public static boolean writeString(String text, File file, StringBuilder errorMsg) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            errorMsg.append(e.getMessage());
            return false;
        }
    }
}
