// Stand-in for Google Pay (play-services-wallet, not served by any registry): a payment service,
// so it answers not ready to pay and loads no payment data; only a test may set it ready.
package com.google.android.gms.wallet;

import android.content.Intent;

public final class PaymentData {
    static final String EXTRA = "com.google.android.gms.wallet.PaymentData";

    private final String json;

    private PaymentData(String json) {
        this.json = json;
    }

    public static PaymentData fromJson(String json) {
        return new PaymentData(json);
    }

    /** The payment data an activity result carries, or null. */
    public static PaymentData getFromIntent(Intent intent) {
        String json = intent == null ? null : intent.getStringExtra(EXTRA);
        return json == null ? null : new PaymentData(json);
    }

    public void putIntoIntent(Intent intent) {
        intent.putExtra(EXTRA, json);
    }

    public String toJson() {
        return json;
    }
}
