package app.crypto;

/**
 * Two-way text transform; decrypt is expected to undo encrypt.
 */
public interface TextCipher {

    /**
     * encrypts a text
     */
    String encrypt(String text);

    /**
     * decrypts an encrypted text
     */
    String decrypt(String text);
}
