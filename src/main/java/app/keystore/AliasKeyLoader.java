/*
 * Reads a private key and the public key of its certificate from a KeyStore, chosen by type name
 * and alias, and keeps both in public fields. Subclasses turn them into a result through create().
 * Because loadKeyByAlias returns this, callers can chain it straight into create().
 */
package app.keystore;

import app.crypto.KeyStoreType;

import app.exceptions.KeyLoadException;
import app.exceptions.KeyOperationException;

import java.io.IOException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.spec.AlgorithmParameterSpec;

import app.text.ExceptionMessages;
import app.text.Messages;

public abstract class AliasKeyLoader<T> {

    /**
     * Null until loadKeyByAlias succeeds, like privateKey.
     */
    public PublicKey publicKey;
    public final KeyStoreType keyStoreType;
    public PrivateKey privateKey;
    public AlgorithmParameterSpec parameterSpec;

    public AliasKeyLoader(final KeyStoreType keyStoreType) {
        this.keyStoreType = keyStoreType;
    }

    public AliasKeyLoader<T> loadKeyByAlias(String keyAlias) throws KeyLoadException {
        try {
            KeyStore keyStore = KeyStore.getInstance(keyStoreType.getName());
            // A KeyStore must be loaded before getKey; a null parameter loads it with no input
            // stream or password.
            keyStore.load(null);
            Key key = keyStore.getKey(keyAlias, null);
            // A missing alias gives a null key, which also fails this instanceof test, so it too
            // ends as KeyLoadException.
            if (!(key instanceof PrivateKey)) {
                throw new KeyLoadException("bad private key type");
            }
            privateKey = (PrivateKey) key;
            publicKey = keyStore.getCertificate(keyAlias).getPublicKey();
        } catch (KeyStoreException | CertificateException | NoSuchAlgorithmException | IOException |
                 UnrecoverableKeyException e) {
            // Wraps the checked keystore exceptions with a prefixed message. The KeyLoadException
            // thrown above is not in this catch list, so it passes through unchanged.
            throw new KeyLoadException(ExceptionMessages.appendMessage(e, Messages.begin("keystore get key with alias failed, ")));
        }
        return this;
    }

    public abstract T create() throws KeyOperationException;
}
