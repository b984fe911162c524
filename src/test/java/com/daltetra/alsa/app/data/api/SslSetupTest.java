/*
 * Checks SslSetup built from the app's bundled string resources. A client using its socket factory
 * and trust manager still reaches the local backend once BackendSetting rewrites the address, and
 * a certificate chain not issued by the bundled CA is refused.
 */
package com.daltetra.alsa.app.data.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;

import com.daltetra.alsa.R;

import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import backend.LocalBackend;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SslSetupTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds SslSetup from three of the app's string resources.
     */
    private SslSetup bundledSetup() {
        return new SslSetup(context, context.getString(R.string.order_type),
                context.getString(R.string.session_task_error), context.getString(R.string.order_id));
    }

    @Test
    public void bundledTlsSetupLeavesPlainHttpToLocalBackendWorking() throws Exception {
        SslSetup ssl = bundledSetup();
        // The client's TLS goes through SslSetup's context and trust manager.
        OkHttpClient client = new OkHttpClient.Builder()
                .sslSocketFactory(ssl.getSslContext().getSocketFactory(), ssl.getTrustManager()).build();
        LocalBackend backend = LocalBackend.startAndPoint();
        try (Response response = client.newCall(new Request.Builder()
                .url(BackendSetting.apply("https://ws.vendor.example/")).build()).execute()) {
            assertEquals("127.0.0.1", response.request().url().host());
        } finally {
            backend.stop();
        }
    }

    @Test
    public void serverChainNotFromBundledCaIsRejected() throws Exception {
        TrustManagerFactory system = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        system.init((KeyStore) null);
        // Uses the first CA of the JVM's default trust store as a root the bundled set does not
        // include; this assumes that store is not empty.
        X509Certificate foreignRoot = ((X509TrustManager) system.getTrustManagers()[0]).getAcceptedIssuers()[0];
        X509TrustManager trustManager = bundledSetup().getTrustManager();
        assertThrows(CertificateException.class,
                () -> trustManager.checkServerTrusted(new X509Certificate[]{foreignRoot}, "RSA"));
    }
}
