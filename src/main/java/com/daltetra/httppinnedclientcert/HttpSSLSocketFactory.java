/*
 * Builds one TLS context for mutual authentication. The PEM CA text is parsed into the caller's
 * trust store, and the PKCS#12 client stream is loaded into its own key store. Both stores feed
 * the trust and key managers handed to SSLContext.init. All work happens in the constructor, and
 * getSSLContext only returns the result.
 */
package com.daltetra.httppinnedclientcert;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * TLS context of the secure client: it presents the client certificate and trusts only the
 * pinned CA, which is added to the given (empty) trust store.
 */
public class HttpSSLSocketFactory
{
    private static final String CA_ALIAS = "pinned-ca";

    private final SSLContext mSSLContext;

    public HttpSSLSocketFactory(KeyStore trustStore, AuthenticationParams authParams, Context context)
            throws Exception
    {
        Certificate ca = CertificateFactory.getInstance("X.509").generateCertificate(
                new ByteArrayInputStream(authParams.getCaCertificate().getBytes(StandardCharsets.US_ASCII)));
        // The trust store must already be loaded, since an uninitialized KeyStore throws here. A
        // store that already holds this alias has that entry replaced.
        trustStore.setCertificateEntry(CA_ALIAS, ca);
        TrustManagerFactory trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagers.init(trustStore);

        // A null password becomes an empty one, used both to open the PKCS#12 store and to unlock
        // its key.
        char[] password = authParams.getClientCertificatePassword() == null
                ? new char[0] : authParams.getClientCertificatePassword().toCharArray();
        KeyStore clientStore = KeyStore.getInstance("PKCS12");
        try
        {
            clientStore.load(authParams.getClientCertificate(), password);
        }
        finally
        {
            // The stream is closed even when loading fails, so the same params can't build a
            // second factory without a new stream.
            authParams.getClientCertificate().close();
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(clientStore, password);

        mSSLContext = SSLContext.getInstance("TLS");
        // A null SecureRandom lets the platform choose its default source.
        mSSLContext.init(keyManagers.getKeyManagers(), trustManagers.getTrustManagers(), null);
    }

    public SSLContext getSSLContext()
    {
        return mSSLContext;
    }
}
