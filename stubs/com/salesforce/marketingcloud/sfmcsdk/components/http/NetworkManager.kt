// Stand-in for the Marketing Cloud SDK's network manager (not held in the tree); written from its callers.
package com.salesforce.marketingcloud.sfmcsdk.components.http

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/** Runs requests on the calling thread over HttpURLConnection. */
class NetworkManager(
    private val connectTimeoutMs: Int = 30_000,
    private val readTimeoutMs: Int = 30_000,
) {
    /** The caller closes the returned response; a failed connection gives an error response with code -1. */
    internal fun executeSyncStream(request: Request): StreamingResponse {
        var connection: HttpURLConnection? = null
        return try {
            connection = (URL(request.url).openConnection() as HttpURLConnection).apply {
                requestMethod = request.method
                connectTimeout = connectTimeoutMs
                readTimeout = readTimeoutMs
            }
            val response = Response(connection.responseCode, connection.responseMessage ?: "")
            if (response.isSuccessful) {
                StreamingResponse.success(request.name, response, connection)
            } else {
                StreamingResponse.error(request.name, response, connection)
            }
        } catch (e: IOException) {
            StreamingResponse.error(request.name, Response(-1, e.message ?: e.javaClass.simpleName), connection)
        }
    }
}
