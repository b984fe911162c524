/*
 * Static helpers for certificate pinning: they load an X.509 certificate and a PKCS#12 key store
 * from app assets, turn a certificate's encoded public key into a hex string, and check whether
 * any certificate in a chain carries a given key string. SslSetup combines them when it builds its
 * trust and key managers.
 */
package com.daltetra.alsa.app.data.api;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;

public class CertificateUtils {

    public static int radix = 16;

    /**
     * Compares ignoring case; a null argument throws NullPointerException.
     */
    public static boolean equalsIgnoreCase(String a, String b) {
        return a.toUpperCase().equalsIgnoreCase(b.toUpperCase());
    }

    public static Certificate loadCertificate(Context context, String fileName) throws IOException, java.security.cert.CertificateException {
        try (InputStream caInput = context.getAssets().open(fileName)) {
            CertificateFactory factory = CertificateFactory.getInstance("X509");
            return factory.generateCertificate(caInput);
        }
    }

    public static KeyStore loadKeyStore(String pfxFileName, String password, Context context) throws KeyStoreException, IOException, CertificateException, NoSuchAlgorithmException {
        // Both asset streams are closed even when load throws.
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream inputStream = context.getAssets().open(pfxFileName);
             BufferedInputStream bufferedInput = new BufferedInputStream(inputStream)) {
            ks.load(bufferedInput, password.toCharArray());
        }
        return ks;
    }

    public static String getPublicKeyString(Certificate certificate) {
        RSAPublicKey pub = (RSAPublicKey) certificate.getPublicKey();
        // Uses the whole encoded key, not just the modulus; signum 1 keeps the number positive. A
        // certificate whose key is not RSA fails the cast.
        return new BigInteger(1, pub.getEncoded()).toString(radix);
    }

    /**
     * Returns on the first matching certificate; an empty chain gives false.
     */
    public static boolean containsPublicKey(String publicKeyString, X509Certificate[] chain) {
        for (X509Certificate certificate : chain) {
            if (equalsIgnoreCase(getPublicKeyString(certificate), publicKeyString)) {
                return true;
            }
        }
        return false;
    }
}
