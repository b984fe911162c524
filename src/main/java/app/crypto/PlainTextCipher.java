package app.crypto;

/**
 * Implementation of {@link TextCipher} which does not encrypt the text.
 * This is useful when we want to avoid the encryption of the text.
 */
public class PlainTextCipher implements TextCipher {


    /**
     * Identity in both directions, so decrypt(encrypt(t)) returns t itself.
     */
    @Override
    public String encrypt(String text) {
        return text;
    }

    @Override
    public String decrypt(String text) {
        return text;
    }
}
