// Stand-in for the Google Pay payment sheet that the payment SDK's Google Pay client opens (not
// served by any registry): a payment service, so it answers not paid (cancelled) unless a test
// has set the wallet stand-in ready with payment data (PaymentsClient.setReadyToPayForTest).
package googlepay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.wallet.PaymentData;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.Wallet;

public class GooglePaySheetActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Task<PaymentData> task = Wallet.getPaymentsClient(this, new Wallet.WalletOptions.Builder().build())
                .loadPaymentData(PaymentDataRequest.fromJson("{}"));
        if (task.isSuccessful() && task.getResult() != null) {
            Intent data = new Intent();
            task.getResult().putIntoIntent(data);
            setResult(RESULT_OK, data);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
