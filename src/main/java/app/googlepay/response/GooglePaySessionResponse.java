package app.googlepay.response;

/**
 * The Google Pay session the backend opened: the ids and URLs the payment session is built from.
 */
public class GooglePaySessionResponse {
    private final String clientSessionId;
    private final String customerId;
    private final String clientApiUrl;
    private final String assetUrl;

    public GooglePaySessionResponse(String clientSessionId, String customerId, String clientApiUrl,
                                    String assetUrl) {
        this.clientSessionId = clientSessionId;
        this.customerId = customerId;
        this.clientApiUrl = clientApiUrl;
        this.assetUrl = assetUrl;
    }

    public String getSessionId() {
        return clientSessionId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getApiUrl() {
        return clientApiUrl;
    }

    public String getAssetUrl() {
        return assetUrl;
    }
}
