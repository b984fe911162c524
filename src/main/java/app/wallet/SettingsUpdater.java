/*
 * Saves a setting by passing the data string and allow flag straight to the SMS confirmation
 * service. Nothing is checked or changed here, and the validation, connection and payment
 * exceptions that save declares reach the caller unchanged.
 */
package app.wallet;

import app.callbacks.SettingsSaver;
import app.di.sms.SmsConfirmationService;
import app.net.exception.ConnectionException;
import app.net.exception.PaymentException;
import app.net.exception.ValidationFailedException;

public class SettingsUpdater implements SettingsSaver {

    private final SmsConfirmationService settingsService;

    public SettingsUpdater(SmsConfirmationService settingsService) {
        this.settingsService = settingsService;
    }

    @Override
    public void save(String data, Boolean allow) throws ValidationFailedException, ConnectionException, PaymentException {
        settingsService.sendSms(data, allow);
    }
}
