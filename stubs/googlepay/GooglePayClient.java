// Stand-in for the Google Pay client of the payment SDK (not served by any registry): a payment
// service, so startPayment opens the payment sheet stand-in, which answers not paid (cancelled).
package googlepay;

import android.app.Activity;

import androidx.activity.result.ActivityResultLauncher;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.wallet.PaymentData;
import com.jalrilix.sdk.client.android.model.PaymentContext;
import com.jalrilix.sdk.client.android.model.paymentproduct.PaymentProduct;

import javax.inject.Inject;

public class GooglePayClient {

    @Inject
    public GooglePayClient() {
    }

    /** Google Pay is not ready here: the launcher is not started, so no payment data comes back. */
    public void requestPayment(Activity activity, boolean environmentIsProduction,
                               PaymentContext paymentContext, PaymentProduct paymentProduct,
                               ActivityResultLauncher<Task<PaymentData>> launcher) {
    }

    /**
     * Opens the payment sheet stand-in, whose answer reaches the activity's onActivityResult under
     * the request code of the payment sheet (2001): not paid (cancelled) unless a test set it.
     */
    public void startPayment(Activity activity, boolean environmentIsProduction,
                             PaymentContext paymentContext, PaymentProduct paymentProduct) {
        activity.startActivityForResult(new android.content.Intent(activity, GooglePaySheetActivity.class), 2001);
    }

    /** The payment methods the Google Pay button may offer, as JSON: none, since it is not ready. */
    public String getPaymentToken(PaymentProduct paymentProduct) {
        return "[]";
    }
}
