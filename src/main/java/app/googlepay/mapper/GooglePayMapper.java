package app.googlepay.mapper;

import com.daltetra.alsa.modules.bookingpayment.paymentform.data.datasources.payment.api.models.ApiResponseGooglePaySession;

import app.googlepay.response.GooglePaySessionResponse;

public class GooglePayMapper {
    /**
     * Carries the session's four fields over as they came; entity must not be null.
     */
    public GooglePaySessionResponse toResponse(ApiResponseGooglePaySession entity) {
        return new GooglePaySessionResponse(entity.clientSessionId, entity.customerId,
                entity.clientApiUrl, entity.assetUrl);
    }
}
