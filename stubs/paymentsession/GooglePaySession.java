// Stand-in for the payment client SDK's Google Pay session (not served by any registry): a payment
// service, so it finds no payment product and the caller's callback is told Google Pay is not ready.
package paymentsession;

import android.content.Context;

import com.jalrilix.sdk.client.android.model.PaymentContext;

import app.googlepay.callback.PaymentProductCallback;

public class GooglePaySession {

    public GooglePaySession(String clientSessionId, String customerId, String clientApiUrl,
                            String assetUrl, boolean environmentIsProduction, String appIdentifier,
                            boolean loggingEnabled) {
    }

    /** No product is available here: answers with null, which callers read as not ready. */
    public void getPaymentProduct(Context context, String productId, PaymentContext paymentContext,
                                  PaymentProductCallback callback) {
        callback.onSuccess(null);
    }
}
