// Stand-in for Google Pay (play-services-wallet, not served by any registry): a payment service,
// so it answers not ready to pay and loads no payment data; only a test may set it ready.
package com.google.android.gms.wallet;

import androidx.annotation.VisibleForTesting;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class PaymentsClient {
    private static boolean readyToPay;
    private static PaymentData paymentData;

    private final Wallet.WalletOptions options;

    PaymentsClient(Wallet.WalletOptions options) {
        this.options = options;
    }

    /** For tests only: make the client ready to pay and answer loadPaymentData with this data. */
    @VisibleForTesting
    public static void setReadyToPayForTest(boolean ready, PaymentData data) {
        readyToPay = ready;
        paymentData = data;
    }

    public Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
        return Tasks.forResult(readyToPay);
    }

    public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
        if (readyToPay && paymentData != null) {
            return Tasks.forResult(paymentData);
        }
        return Tasks.forException(new ApiException(new Status(CommonStatusCodes.API_NOT_CONNECTED,
                "Google Pay is not available")));
    }
}
