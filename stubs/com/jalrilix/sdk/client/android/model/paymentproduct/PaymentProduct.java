// Stand-in for the payment client SDK's payment product (the vendored SDK copy lacks it): an id only.
package com.jalrilix.sdk.client.android.model.paymentproduct;

public class PaymentProduct {

    private final String id;

    public PaymentProduct(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
