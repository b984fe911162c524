/*
 * Decides whether the current booking should be reported for tracking, then packs the booking, the
 * user and that decision into a Result. call() reads the booking and its tracking model from the
 * booking repository. isEligibleForTracking then combines a time check, a consent check and three
 * booking flags. The time check compares now against the last tracked time from TrackingClock plus
 * a configured delay in days. When the booking qualifies, call() writes the current time back to
 * that clock, which restarts the wait for the next call.
 */
package app.booking.tasks;

import android.util.Log;

import repository.BookingRepository;
import app.holders.BookingTrackingData;
import app.result.Result;
import app.session.SessionRepository;
import app.settings.SettingsSource;
import app.storage.TrackingClock;
import usecase.UseCase;

import com.daltetra.alsa.app.presentation.tracking.models.BookingTrackingModel;
import com.daltetra.alsa.modules.booking.domain.model.BookingModel;

import io.didomi.sdk.Didomi;
import io.didomi.sdk.exceptions.DidomiNotReadyException;

import java.util.Calendar;
import java.util.Date;

import jobevents.Header;

public class BookingTrackingTask implements UseCase<Result<BookingTrackingData>> {
    private final BookingRepository bookingSource;
    private final SessionRepository userSource;
    private final SettingsSource settingsSource;
    /**
     * Holds the last tracked time shared between calls: isEligible reads it, and call() overwrites
     * it only for eligible bookings.
     */
    private final TrackingClock clock;

    public BookingTrackingTask(BookingRepository bookingSource,
            SessionRepository userSource, SettingsSource settingsSource, TrackingClock clock) {
        this.bookingSource = bookingSource;
        this.userSource = userSource;
        this.settingsSource = settingsSource;
        this.clock = clock;
    }

    // Eligible once the configured number of days has passed since the last tracking and the vendor has consent
    private boolean isEligible() {
        Date currentDate = Calendar.getInstance().getTime();
        Calendar lastTrackDate = Calendar.getInstance();
        // If either read below throws, lastTrackDate keeps the time taken just after currentDate,
        // so the strict before() check fails whenever gap is 0 or more.
        int gap = 0;
        try {
            gap = settingsSource.getSettings().getDelayDays();
            lastTrackDate.setTimeInMillis(clock.getLastTrackedTime());
        } catch (Exception e) {
            Log.e(BookingTrackingTask.class.getSimpleName(), e.getMessage());
        }
        // Example: last tracked Jan 30 at 10:00 with a delay of 3 days gives Feb 2 at 10:00, since
        // Calendar.add carries across the month end; eligibility starts only strictly after that
        // instant.
        lastTrackDate.add(Calendar.DAY_OF_MONTH, gap);
        boolean canTrack;
        try {
            // Consent holds only when the given vendor id is among the globally enabled vendors in
            // the Didomi user status; if the SDK is not ready yet, consent is taken as false.
            canTrack = Didomi.getInstance().getUserStatus()
                    .getVendors()
                    .getGlobal()
                    .getEnabled()
                    .contains("c:webloyalt-PXqPhgmi");
        } catch (DidomiNotReadyException e) {
            canTrack = false;
            Log.e("Didomi", e.getMessage());
        }
        return lastTrackDate.getTime().before(currentDate) && canTrack;
    }

    private boolean isEligibleForTracking(BookingModel bookingModel) {
        // isEligible runs first and short-circuits, so the booking flags are read only when time
        // and consent both pass; all three flags must be false.
        return isEligible() &&
                !bookingModel.isCloseOpenReturn() &&
                !bookingModel.isChange() &&
                !bookingModel.isChangingReturn();
    }

    @Override
    public Result<BookingTrackingData> call() {
        try {
            BookingModel bookingModel = bookingSource.getBooking();
            BookingTrackingModel bookingTrackingModel = bookingSource.getTrackingModel();
            boolean isEligibleTransaction = isEligibleForTracking(bookingModel);
            // Stamping now only for eligible bookings means an ineligible call leaves the previous
            // waiting window untouched.
            if (isEligibleTransaction)
                clock.setLastTrackedTime(Calendar.getInstance().getTimeInMillis());
            // The clock is already updated when getUser runs, so a failure there still leaves the
            // new timestamp stored while the caller gets the error Result.
            return new Result<>(new BookingTrackingData(bookingModel, userSource.getUser(),
                    isEligibleTransaction, bookingTrackingModel));
        } catch (Exception exception) {
            // An exception from the repository or user lookups ends here as a Result built from
            // Header.create() instead of propagating.
            return new Result<>(Header.create());
        }
    }
}
