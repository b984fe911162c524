/*
 * Adds client meta-info and session headers to an HttpURLConnection, checks its status and
 * headers, logs the request and the response, and releases every stream when done. Request logging
 * reads the request properties, which a connection refuses once it is connected, so it has to run
 * before the request is sent. Response logging also reports the round-trip time when the timing
 * headers are present.
 */
package app.net.http

import android.util.Log
import app.util.MetaInfoEncoder
import java.net.HttpURLConnection

internal fun HttpURLConnection.addClientMetaInfo(metaData: Map<String, String>?) {
    if (!metaData.isNullOrEmpty()) {
        addRequestProperty("X-GCS-ClientMetaInfo", MetaInfoEncoder.encode(metaData))
    }
}

/**
 * Sends the session id under a fixed scheme, so the id abc becomes "GCS v1Client:abc"; a null or
 * empty id adds no header.
 */
internal fun HttpURLConnection.addAuthorization(clientSessionId: String?) {
    if (!clientSessionId.isNullOrEmpty()) {
        addRequestProperty("Authorization", "GCS v1Client:$clientSessionId")
    }
}

/**
 * Each stream is closed in its own try, so a failure, such as the input stream throwing on an
 * error status or a null error stream, does not stop the other streams from closing or the
 * connection from being dropped.
 */
internal fun HttpURLConnection.closeStreams() {
    try {
        inputStream.close()
    } catch (e: Exception) {
        Log.d("HttpURLConnection", "Error while closing InputStream: ${e.message}")
    }

    try {
        outputStream.close()
    } catch (e: Exception) {
        Log.d("HttpURLConnection", "Error while closing OutputStream: ${e.message}")
    }

    try {
        errorStream.close()
    } catch (e: Exception) {
        Log.d("HttpURLConnection", "Error while closing ErrorStream: ${e.message}")
    }

    disconnect()
}

/**
 * A value that is not a whole number, such as "12.5", yields 0.
 */
internal fun HttpURLConnection.getHeaderFieldLong(headerField: String): Long {
    return getHeaderField(headerField).toLongOrNull() ?: 0L
}

/**
 * Only status 200 counts, so 201 or 204 are reported as failures.
 */
internal fun HttpURLConnection.isSuccessful(): Boolean {
    return responseCode == HttpURLConnection.HTTP_OK
}

internal fun HttpURLConnection.logRequest(requestBody: String, loggingEnabled: Boolean) {
    if (loggingEnabled) {
        val sb = StringBuilder(
            "Request URL : $url\nRequest Method : $requestMethod\nRequest Headers : \n"
        )

        val headers = requestProperties
        for ((key, value) in headers) {
            // Keep credentials out of the log
            val shownValue = if (key.equals("Authorization", true)) "[redacted]" else value
            sb.append("\t\t $key : $shownValue\n")
        }

        // Only POST bodies are logged; for other methods the body argument is ignored.
        if (requestMethod.equals("post", true)) {
            sb.append("Body : $requestBody\n")
        }

        Log.i("HttpUrlConnection", sb.toString())
    }
}

internal fun HttpURLConnection.logResponse(responseBody: String, loggingEnabled: Boolean) {
    if (loggingEnabled) {
        val sb = StringBuilder(
            "Response URL : $url\nResponse Code : $responseCode\nResponse Headers : \n"
        )

        val headers = headerFields
        for ((key, value) in headers) {
            sb.append("\t\t $key : $value\n")
        }
        sb.append("Response Body : $responseBody\n")

        Log.i("HttpUrlConnection", sb.toString())

        logDuration()
    }
}

/**
 * Nothing is logged unless both timing headers are present; otherwise sent 1000 and received 1250
 * logs 250 milliseconds.
 */
internal fun HttpURLConnection.logDuration() {
    // Log request duration if available
    val sentMillis = getHeaderField("X-Android-Sent-Millis")
    val receivedMillis = getHeaderField("X-Android-Received-Millis")
    if (sentMillis != null && receivedMillis != null) {
        val sentTime = getHeaderFieldLong("X-Android-Sent-Millis")
        val receivedTime = getHeaderFieldLong("X-Android-Received-Millis")
        Log.i("HttpUrlConnection", "Request duration : ${receivedTime - sentTime} milliseconds\n")
    }
}
