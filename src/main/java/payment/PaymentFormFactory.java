package payment;

import app.result.Result;
import app.settings.AppSettingsSource;

import jobevents.Header;

import usecase.UseCase;

/**
 * Loads the virtual-assistance code from the app configuration. Any failure becomes a Header
 * error result.
 */
public class PaymentFormFactory implements UseCase<Result<String>> {

    private final AppSettingsSource appRepository;

    public PaymentFormFactory(AppSettingsSource appRepository) {
        this.appRepository = appRepository;
    }

    @Override
    public Result<String> call() {
        try {
            return new Result<>(appRepository.getLanguage());
        } catch (Exception e) {
            return new Result<>(Header.create());
        }
    }
}
