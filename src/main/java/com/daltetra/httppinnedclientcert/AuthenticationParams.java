package com.daltetra.httppinnedclientcert;

import java.io.InputStream;

/**
 * What the secure client authenticates with: the client certificate (PKCS#12 stream and its
 * password) and the PEM text of the only CA the server certificate may chain to.
 */
public class AuthenticationParams
{
    private InputStream mClientCertificate;
    private String mClientCertificatePassword;
    private String mCaCertificate;

    public InputStream getClientCertificate()
    {
        return mClientCertificate;
    }

    public void setClientCertificate(InputStream clientCertificate)
    {
        this.mClientCertificate = clientCertificate;
    }

    public String getClientCertificatePassword()
    {
        return mClientCertificatePassword;
    }

    public void setClientCertificatePassword(String clientCertificatePassword)
    {
        this.mClientCertificatePassword = clientCertificatePassword;
    }

    public String getCaCertificate()
    {
        return mCaCertificate;
    }

    public void setCaCertificate(String caCertificate)
    {
        this.mCaCertificate = caCertificate;
    }
}
