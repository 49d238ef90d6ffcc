/*
 * Checks that AdErrorConvertor.formatErrorCode maps internal codes to public ones. Specific codes
 * get fixed values and some pass through unchanged, while grouped and unknown codes get a shared
 * code with the original number in the message.
 */
package com.qq.e.comm.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AdErrorConvertorTest {

    private static void assertCode(int expected, int sdkCode) {
        assertEquals(expected, AdErrorConvertor.formatErrorCode(sdkCode).getErrorCode());
    }

    @Test
    public void sdkCodesMapToTheirPublicCodes() {
        assertCode(5005, 109506);
        assertCode(5009, 109507);
        assertCode(2001, 200103);
        assertCode(2002, 200201);
        assertCode(3001, 3004);
        assertCode(5010, 107034);
        assertCode(4016, 100159);
        assertCode(4013, 107035);
        // 107049 and 5003 come back unchanged.
        assertCode(107049, 107049);
        assertCode(5003, 5003);
    }

    @Test
    public void groupedAndUnknownCodesCarryTheOriginalInTheMessage() {
        AdError grouped = AdErrorConvertor.formatErrorCode(400102);
        // 400102 maps to 4001 and keeps its own number as the message text.
        assertEquals(4001, grouped.getErrorCode());
        assertEquals("400102", grouped.getErrorMsg());
        AdError unknown = AdErrorConvertor.formatErrorCode(12345);
        // An unmapped code such as 12345 falls to 6000, and the message keeps the original as a
        // decimal string.
        assertEquals(6000, unknown.getErrorCode());
        assertEquals("12345", unknown.getErrorMsg());
    }
}
