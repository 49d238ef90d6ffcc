package com.bytedance.pangle.dexopt;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/** Tells an optimised file from a broken one by its header: a dex, an ELF (oat/odex) or a vdex file. */
public final class DexFileChecker {
    private static final byte[][] MAGICS = {{'d', 'e', 'x', '\n'}, {0x7f, 'E', 'L', 'F'}, {'v', 'd', 'e', 'x'}};

    public static boolean isValid(File file) {
        byte[] head = new byte[4];
        try (InputStream in = new FileInputStream(file)) {
            if (in.read(head) != head.length) {
                return false;
            }
        } catch (IOException e) {
            return false;
        }
        for (byte[] magic : MAGICS) {
            if (Arrays.equals(magic, head)) {
                return true;
            }
        }
        return false;
    }
}
