/*
 * Dagger factory for BookingTrackingTask: create() stores four providers, and each get() resolves
 * them and passes the results to the constructor through newInstance.
 */
package app.booking.tasks;

import repository.BookingRepository;
import app.session.SessionRepository;
import app.settings.SettingsSource;
import app.storage.TrackingClock;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BookingTrackingTaskFactory implements Factory<BookingTrackingTask> {
    private final Provider<BookingRepository> bookingSource;

    private final Provider<SessionRepository> userSource;

    private final Provider<SettingsSource> settingsSource;

    private final Provider<TrackingClock> clock;

    private BookingTrackingTaskFactory(Provider<BookingRepository> bookingSource,
            Provider<SessionRepository> userSource, Provider<SettingsSource> settingsSource,
            Provider<TrackingClock> clock) {
        this.bookingSource = bookingSource;
        this.userSource = userSource;
        this.settingsSource = settingsSource;
        this.clock = clock;
    }

    /**
     * Only keeps the providers; nothing is resolved until get() is called.
     */
    public static BookingTrackingTaskFactory create(Provider<BookingRepository> bookingSource,
            Provider<SessionRepository> userSource, Provider<SettingsSource> settingsSource,
            Provider<TrackingClock> clock) {
        return new BookingTrackingTaskFactory(bookingSource, userSource, settingsSource, clock);
    }

    /**
     * Argument order matches the BookingTrackingTask constructor: booking source, user source,
     * settings source, clock.
     */
    public static BookingTrackingTask newInstance(BookingRepository bookingSource,
            SessionRepository userSource, SettingsSource settingsSource, TrackingClock clock) {
        return new BookingTrackingTask(bookingSource, userSource, settingsSource, clock);
    }

    @Override
    public BookingTrackingTask get() {
        // Providers are asked on every call, so each get() returns a new task built from whatever
        // the providers supply at that moment.
        return newInstance(bookingSource.get(), userSource.get(), settingsSource.get(), clock.get());
    }
}
