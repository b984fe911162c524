/*
 * Sends the post-purchase SMS notification for a booking. sendSms passes the locator and direction
 * to update on one shared request object, then hands the API call to the inherited execute, which
 * declares payment, validation and connection exceptions.
 */
package app.di.sms;

import app.apierror.ApiErrorMapper;
import app.net.exception.ConnectionException;
import app.net.exception.PaymentException;
import app.net.exception.ValidationFailedException;

import com.daltetra.alsa.app.data.api.AlsaApiService;
import com.daltetra.alsa.app.data.api.BaseNetService;
import com.daltetra.alsa.modules.confirmation.data.datasources.model.ApiRequestSmsPostPurchase;

public class SmsConfirmationService extends BaseNetService {

    private final AlsaApiService api;
    /**
     * The same request instance is mutated by every sendSms call rather than built per call.
     */
    private final ApiRequestSmsPostPurchase purchaseRequest;

    public SmsConfirmationService(ApiErrorMapper netService,
                                  AlsaApiService api,
                                  ApiRequestSmsPostPurchase purchaseRequest) {
        super(netService);
        this.api = api;
        this.purchaseRequest = purchaseRequest;
    }

    public void sendSms(String bookingLocator, Boolean isOutward) throws
            PaymentException, ValidationFailedException, ConnectionException {

        purchaseRequest.update(bookingLocator, isOutward);
        execute(api.patchNotifications(purchaseRequest));

    }
}
