/*
 * Saves a named boolean value through the injected saver; setEvent must be called first to fill in
 * the name and value that call() passes on.
 */
package app.booking.tasks;

import app.callbacks.SettingsSaver;
import app.net.exception.ConnectionException;
import app.net.exception.PaymentException;
import app.net.exception.ValidationFailedException;
import app.result.Result;
import usecase.UseCase;
import app.wallet.SettingsUpdater;

public class UserPreferenceTask implements UseCase<Result<Void>> {
    /**
     * Declared as SettingsSaver but assigned the SettingsUpdater given to the constructor.
     */
    private final SettingsSaver tracker;
    Boolean eventValue;
    String eventName;

    public UserPreferenceTask(SettingsUpdater settingsUpdater) {
        this.tracker = settingsUpdater;
    }

    public void setEvent(String name, Boolean value) {
        this.eventName = name;
        this.eventValue = value;
    }

    @Override
    public Result<Void> call() {
        try {
            // Before any setEvent call, both arguments are null.
            tracker.save(this.eventName, this.eventValue);
        } catch (ValidationFailedException e) {
            e.printStackTrace();
        } catch (ConnectionException e) {
            e.printStackTrace();
        } catch (PaymentException e) {
            e.printStackTrace();
        }
        // Returns null on every path; the three checked exceptions are printed and swallowed,
        // while unchecked ones propagate.
        return null;
    }
}
