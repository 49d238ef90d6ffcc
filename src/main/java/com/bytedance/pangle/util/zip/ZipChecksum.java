/*
 * Fingerprints an archive from the CRC-32 values of the entries under one name prefix, but only
 * when that prefix holds entries ending in each of three suffixes. computeChecksums returns the
 * checksum, a label set only when the checksum is non-empty, and an error description, in that
 * order.
 */
package com.bytedance.pangle.util.zip;

import android.text.TextUtils;

import com.bytedance.pangle.util.HashUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import strings.StringKeys;

public final class ZipChecksum {

    public static String[] computeChecksums(File file) {
        ZipFile zipFile = null;
        String checksum = "";
        String errDescript = "";
        try {
            zipFile = new ZipFile(file);
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            boolean hasFirstSuffix = false;
            boolean hasSecondSuffix = false;
            boolean hasThirdSuffix = false;
            ArrayList<Long> crcArr = new ArrayList<>();
            while (entries.hasMoreElements()) {
                ZipEntry zipEntry = entries.nextElement();
                // Every prefixed entry contributes its CRC whatever its suffix. A name is tested
                // against the suffixes in order, so it sets at most one flag.
                if (zipEntry.getName().startsWith(StringKeys.decode("", ""))) {
                    if (zipEntry.getName().endsWith(StringKeys.decode("", ""))) {
                        hasFirstSuffix = true;
                    } else if (zipEntry.getName().endsWith(StringKeys.decode("", ""))) {
                        hasSecondSuffix = true;
                    } else if (zipEntry.getName().endsWith(StringKeys.decode("", ""))) {
                        hasThirdSuffix = true;
                    }
                    crcArr.add(zipEntry.getCrc());
                }
            }
            // Sorting in descending order makes the result independent of entry order. Example:
            // CRCs 5, 120 and 37 are joined as 120375 before hashing.
            Collections.sort(crcArr, Collections.<Long>reverseOrder());
            StringBuilder stringBuilder = new StringBuilder();
            for (long crc : crcArr) {
                stringBuilder.append(crc);
            }

            if (hasFirstSuffix && hasSecondSuffix && hasThirdSuffix) {
                checksum = HashUtils.hash(stringBuilder.toString());
                errDescript = "";
            } else {
                errDescript = StringKeys.decode("", "");
                checksum = "";
            }
        } catch (Exception e) {
            // Any failure, such as an unreadable archive, leaves both the checksum and the error
            // description empty.
            checksum = "";
            errDescript = "";
        } finally {
            ZipCentralDirectory.closeQuietly(zipFile);
        }
        return new String[]{checksum, !TextUtils.isEmpty(checksum) ? StringKeys.decode("", "") : "", errDescript};
    }
}
