/*
 * Checks DeviceUtils.hMac against a known HmacSHA256 result and checks that an empty key gives
 * null instead of a hash.
 */
package com.oblazo.android.commons.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class DeviceUtilsTest {

    /**
     * hMac is called with null as its first argument in both tests, so it must work without it.
     * Its result is 64 lowercase hex digits, one pair for each byte of the 32-byte SHA-256 MAC.
     */
    @Test
    public void hmacSha256MatchesTheReferenceValue() {
        // RFC 4231, test case 2
        assertEquals("5bdcc146bf60754e6a042426089575c75a003f089d2739839dec58b964ec3843",
                DeviceUtils.hMac(null, "HmacSHA256", "Jefe", "what do ya want for nothing?"));
    }

    @Test
    public void hmacNeedsAKey() {
        // With an empty key no MAC is produced and null is returned.
        assertNull(DeviceUtils.hMac(null, "HmacSHA256", "", "value"));
    }
}
