// Stand-in for the Google Pay client of the payment SDK (not served by any registry): a payment
// service, so a payment request launches nothing and nothing is paid.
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

    /** Same as requestPayment: nothing is launched and nothing is paid. */
    public void startPayment(Activity activity, boolean environmentIsProduction,
                             PaymentContext paymentContext, PaymentProduct paymentProduct) {
    }

    /** The payment methods the Google Pay button may offer, as JSON: none, since it is not ready. */
    public String getPaymentToken(PaymentProduct paymentProduct) {
        return "[]";
    }
}
