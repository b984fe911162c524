/*
 * Checks a URL's scheme and opens HTTPS connections whose socket factory comes from a newly
 * initialised TLS context.
 */
package app.net.http

import java.net.URL
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext

internal fun URL.isHttps(): Boolean {
    return "https".equals(protocol, true)
}

internal fun URL.openTlsConnection(): HttpsURLConnection {
    val connection = openConnection() as HttpsURLConnection
    val sslContext = SSLContext.getInstance("TLS")
    // Null arguments select the platform's default key managers, trust managers and random source.
    sslContext.init(null, null, null)
    connection.sslSocketFactory = sslContext.socketFactory
    return connection
}
