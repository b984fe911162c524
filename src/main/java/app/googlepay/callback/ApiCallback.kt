/*
 * Callback contract with three outcomes: a typed response, an ErrorResponse, or a Throwable.
 */
package app.googlepay.callback

import com.jalrilix.sdk.client.android.model.api.ErrorResponse

internal interface ApiCallback<T> {
    fun onSuccess(response: T)
    fun onError(error: ErrorResponse)
    fun onFailure(t: Throwable)

}
