/*
 * Implements TextCipher as Base64 without line breaks; both directions use the platform default
 * charset.
 */
package app.crypto;

import android.util.Base64;

public class Base64Cipher implements TextCipher {

    @Override
    public String decrypt(String text) {
        return new String(Base64.decode(text, Base64.NO_WRAP));
    }

    @Override
    public String encrypt(String text) {
        return Base64.encodeToString(text.getBytes(), Base64.NO_WRAP);
    }
}
