/*
 * Checks Cryptography's PIN-based encryption with a fixed device id. A card number must round-trip
 * through the preferences store as a string, and a wrong PIN must make decrypt throw.
 */
package com.daltetra.alsa.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CryptographyTest {

    /**
     * ISO-8859-1 maps each of the 256 byte values to exactly one char and back, so the encrypted
     * bytes survive being kept as a String.
     */
    private static final String ENC = "ISO-8859-1";
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The same device bytes are passed to both encrypt and decrypt in each test.
     */
    private final byte[] deviceId = "9774d56d682e549c".getBytes();

    /** The payment screen's round trip: encrypt, keep as a preference string, read back with the PIN. */
    @Test
    public void storedCardNumberReadsBackWithThePin() throws Exception {
        String stored = new String(Cryptography.encrypt("1234".toCharArray(), deviceId, "4111111111111111".getBytes(ENC)), ENC);
        // Storing and reading through MyPreferences means the test covers the string form a
        // preference holds, not just the raw bytes.
        MyPreferences.setCreditCardNumber(context, stored);

        String read = new String(Cryptography.decrypt("1234".toCharArray(), deviceId,
                MyPreferences.getCreditCardNumber(context).getBytes(ENC)), ENC);

        assertEquals("4111111111111111", read);
    }

    /** The PIN-fail counter only moves when decrypting throws, so a wrong PIN must never decrypt. */
    @Test
    public void wrongPinThrows() throws Exception {
        byte[] stored = Cryptography.encrypt("1234".toCharArray(), deviceId, "Ana".getBytes(ENC));
        try {
            // Any GeneralSecurityException passes the test. Returning normally reaches fail, and
            // an exception of another type also fails the test.
            Cryptography.decrypt("4321".toCharArray(), deviceId, stored);
            fail("a wrong PIN decrypted the stored data");
        } catch (java.security.GeneralSecurityException expected) {
        }
    }
}
