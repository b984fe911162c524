// Stand-in for Google Pay (play-services-wallet, not served by any registry): a payment service,
// so it answers not ready to pay and loads no payment data; only a test may set it ready.
package com.google.android.gms.wallet;

public final class PaymentDataRequest {
    private final String json;

    private PaymentDataRequest(String json) {
        this.json = json;
    }

    public static PaymentDataRequest fromJson(String json) {
        return new PaymentDataRequest(json);
    }

    public String toJson() {
        return json;
    }
}
