// Stand-in for the payment client SDK's error answer (the vendored SDK copy lacks it): a message only.
package com.jalrilix.sdk.client.android.model.api;

public class ErrorResponse {

    public final String message;

    public ErrorResponse(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
