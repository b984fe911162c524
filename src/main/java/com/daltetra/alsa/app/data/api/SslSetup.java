/*
 * Builds an SSLContext for mutual TLS from two app assets: a PEM CA certificate that both
 * validates the server chain and pins its public key, and a PKCS#12 file supplying the client key.
 * The constructor runs trust managers, then key managers, then the context, because initSslContext
 * passes both arrays to SSLContext.init. Failures are printed rather than thrown and leave null
 * key managers or a null context, so a caller of getSslContext can receive null.
 */
package com.daltetra.alsa.app.data.api;

import android.content.Context;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SslSetup {

    private Context context;
    private KeyManager[] keyManagers;
    private TrustManager[] trustManagers;
    private SSLContext sslContext;

    public SslSetup(Context context, String pemFileName, String pfxFileName, String password) {

        this.context = context;
        loadTrustManagers(pemFileName);
        loadKeyManagers(pfxFileName, password);
        initSslContext();
    }

    /**
     * Proveedor de certificados (P12)
     *
     * @param pfxFileName Nombre del fichero pfx
     * @param password    Contraseña del certificado
     */
    private void loadKeyManagers(String pfxFileName, String password) {
        try {
            KeyStore ks = CertificateUtils.loadKeyStore(pfxFileName, password, context);
            KeyManagerFactory kmf = KeyManagerFactory.getInstance("X509");
            // The PKCS#12 password also unlocks the private keys, so store and keys must share it.
            kmf.init(ks, password.toCharArray());
            keyManagers = kmf.getKeyManagers();
        } catch (KeyStoreException | IOException | NoSuchAlgorithmException
                | CertificateException | UnrecoverableKeyException e) {
            e.printStackTrace();
            // The context is still built afterwards, with these null key managers.
            keyManagers = null;
        }
    }

    /**
     * Configurar contexto
     */
    private void initSslContext() {
        try {
            sslContext = SSLContext.getInstance("TLS");
            // A null SecureRandom lets the provider choose its default source.
            sslContext.init(keyManagers, trustManagers, null);
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            e.printStackTrace();
            sslContext = null;
        }
    }

    /**
     * Registrar certificados de confianza (Clave publica)
     *
     * @param pemFileName Nombre del fichero pem de clave pública
     */
    private void loadTrustManagers(String pemFileName) {
        try {
            /* Cargar certificado */
            final Certificate caCertificate = CertificateUtils.loadCertificate(context, pemFileName);

            /* Validación de la cadena frente al certificado cargado */
            KeyStore caKeyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with a null stream creates an empty store, which must happen before
            // setCertificateEntry.
            caKeyStore.load(null, null);
            caKeyStore.setCertificateEntry("ca", caCertificate);
            // The platform trust manager over this one-entry store validates chains against the
            // bundled CA alone.
            final X509TrustManager caTrustManager = findX509TrustManager(caKeyStore);

            /* Creación del TrustManager */
            trustManagers = new X509TrustManager[]{
                    new X509TrustManager() {
                        public void checkClientTrusted(X509Certificate[] chain,
                                                       String authType) throws java.security.cert.CertificateException {
                        }

                        public void checkServerTrusted(X509Certificate[] chain,
                                                       String authType) throws java.security.cert.CertificateException {
                            // An absent or empty chain is rejected before any other check.
                            if (chain == null || chain.length == 0) {
                                throw new java.security.cert.CertificateException();
                            }
                            // Path validation to the bundled CA runs first and throws on failure;
                            // only a validated chain reaches the key search.
                            caTrustManager.checkServerTrusted(chain, authType);
                            // Pinning: at least one certificate in the chain must carry the same
                            // encoded public key as the bundled CA, compared as hex strings.
                            if (!CertificateUtils.containsPublicKey(CertificateUtils.getPublicKeyString(caCertificate), chain)) {
                                throw new java.security.cert.CertificateException();
                            }
                        }

                        public X509Certificate[] getAcceptedIssuers() {
                            return new X509Certificate[0];
                        }
                    }
            };

        } catch (java.security.cert.CertificateException | IOException
                | KeyStoreException | NoSuchAlgorithmException e) {
            e.printStackTrace();
            // Without the bundled CA, a trust manager that rejects every chain stands in, so
            // SSLContext.init never falls back to its default trust managers.
            trustManagers = new X509TrustManager[]{
                    new X509TrustManager() {
                        public void checkClientTrusted(X509Certificate[] chain,
                                                       String authType) throws java.security.cert.CertificateException {
                            throw new java.security.cert.CertificateException();
                        }

                        public void checkServerTrusted(X509Certificate[] chain,
                                                       String authType) throws java.security.cert.CertificateException {
                            throw new java.security.cert.CertificateException();
                        }

                        public X509Certificate[] getAcceptedIssuers() {
                            return new X509Certificate[0];
                        }
                    }
            };
        }
    }

    private static X509TrustManager findX509TrustManager(KeyStore keyStore)
            throws KeyStoreException, NoSuchAlgorithmException {
        // Takes the first X509TrustManager the default factory builds over the store; finding none
        // is reported as KeyStoreException, which loadTrustManagers catches.
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(keyStore);
        for (TrustManager tm : tmf.getTrustManagers()) {
            if (tm instanceof X509TrustManager) {
                return (X509TrustManager) tm;
            }
        }
        throw new KeyStoreException();
    }

    public X509TrustManager getTrustManager() {
        // Both branches of loadTrustManagers set a one-element X509TrustManager array, so index 0
        // and the cast always hold after construction.
        return (X509TrustManager) trustManagers[0];
    }

    public SSLContext getSslContext() {
        // null when initSslContext failed.
        return sslContext;
    }
}
