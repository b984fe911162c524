package app.googlepay.callback

import com.jalrilix.sdk.client.android.model.api.ErrorResponse
import com.jalrilix.sdk.client.android.model.paymentproduct.PaymentProduct

/**
 * Answer of a payment product lookup; a null product means Google Pay is not available.
 */
interface PaymentProductCallback {
    fun onSuccess(paymentProduct: PaymentProduct?)
    fun onError(errorResponse: ErrorResponse)
    fun onFailure(t: Throwable)
}
