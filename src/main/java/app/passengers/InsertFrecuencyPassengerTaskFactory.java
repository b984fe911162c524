/*
 * Supplies InsertFrecuencyPassengerTask objects from two providers: environmentProvider, which
 * holds a PassengerFrequencyService, and settingsProvider, which holds a SessionRepository. get
 * reads both once per call, and provide passes them to the task constructor with the service first
 * and the session second. Nothing is cached, so each get returns a new task.
 */
package app.passengers;

import app.passengers.domain.PassengerFrequencyService;
import app.session.SessionRepository;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InsertFrecuencyPassengerTaskFactory implements Factory<InsertFrecuencyPassengerTask> {

    private final Provider<PassengerFrequencyService> environmentProvider;

    private final Provider<SessionRepository> settingsProvider;

    private InsertFrecuencyPassengerTaskFactory(Provider<PassengerFrequencyService> environmentProvider,
                                 Provider<SessionRepository> settingsProvider) {
        this.environmentProvider = environmentProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public InsertFrecuencyPassengerTask get() {
        return provide(environmentProvider.get(), settingsProvider.get());
    }

    public static InsertFrecuencyPassengerTaskFactory create(Provider<PassengerFrequencyService> environmentProvider,
                                              Provider<SessionRepository> settingsProvider) {
        return new InsertFrecuencyPassengerTaskFactory(environmentProvider, settingsProvider);
    }

    /**
     * Keep this argument order in step with the task constructor.
     * LoadFrecuencyPassengersTaskFactory takes the session first instead.
     */
    public static InsertFrecuencyPassengerTask provide(PassengerFrequencyService environment,
                                                       SessionRepository settings) {
        return new InsertFrecuencyPassengerTask(environment, settings);
    }
}
