/*
 * Supplies LoadFrecuencyPassengersTask objects from two providers: settingsProvider, which holds a
 * SessionRepository, and environmentProvider, which holds a PassengerFrequencyService. get reads
 * both once per call, and provide passes them to the task constructor with the session first and
 * the service second. Nothing is cached, so each get returns a new task.
 */
package app.passengers;

import app.passengers.domain.PassengerFrequencyService;
import app.session.SessionRepository;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LoadFrecuencyPassengersTaskFactory implements Factory<LoadFrecuencyPassengersTask> {

    private final Provider<SessionRepository> settingsProvider;

    private final Provider<PassengerFrequencyService> environmentProvider;

    private LoadFrecuencyPassengersTaskFactory(Provider<SessionRepository> settingsProvider,
                                   Provider<PassengerFrequencyService> environmentProvider) {
        this.settingsProvider = settingsProvider;
        this.environmentProvider = environmentProvider;
    }

    @Override
    public LoadFrecuencyPassengersTask get() {
        return provide(settingsProvider.get(), environmentProvider.get());
    }

    public static LoadFrecuencyPassengersTaskFactory create(Provider<SessionRepository> settingsProvider,
                                                Provider<PassengerFrequencyService> environmentProvider) {
        return new LoadFrecuencyPassengersTaskFactory(settingsProvider, environmentProvider);
    }

    /**
     * This order is the reverse of the delete and insert task factories. It must follow this
     * task's own constructor, not theirs.
     */
    public static LoadFrecuencyPassengersTask provide(SessionRepository settings,
                                                      PassengerFrequencyService environment) {
        return new LoadFrecuencyPassengersTask(settings, environment);
    }
}
