/*
 * Pairs a named request's Response with an optional body stream and a cleanup action that
 * disconnects the connection; callers read through stream() and release both with close().
 */
package com.salesforce.marketingcloud.sfmcsdk.components.http

import java.io.Closeable
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection

internal class StreamingResponse(
    val requestName: String,
    val response: Response,
    private val inputStream: InputStream?,
    private val closeAction: (() -> Unit)?
) :Closeable {

    companion object {
        fun error(requestName: String, response: Response,connection: HttpURLConnection?) =
            StreamingResponse(requestName, response, null) {
                connection?.disconnect()
            }

        fun success(requestName: String, response: Response, connection: HttpURLConnection) =
            StreamingResponse(requestName,response,
                try {
                    // On IOException the error stream is tried instead, and any exception there
                    // leaves the stream null.
                    connection.inputStream
                } catch (e: IOException) {
                    try {
                        connection.errorStream
                    }catch (ignored: Exception) {
                        null
                    }
                },
                {
                    connection.disconnect()
                }
            )
    }

    override fun close() {
        // Each step catches its own exception, so the disconnect still runs when closing the
        // stream fails.
        try { inputStream?.close() } catch (e: Exception) {}
        try { closeAction?.invoke() } catch (e: Exception) {  }
    }

    fun stream() = inputStream
}
