/*
 * Supplies AppDataCallable for injection: get reads the AppSettingsSource from its provider and
 * passes it to provideInstance, which builds a new AppDataCallable on each call.
 */
package app.appdata;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.settings.AppSettingsSource;

public final class AppDataCallableFactory implements Factory<AppDataCallable> {
    private final Provider<AppSettingsSource> coordinatorProvider;

    private AppDataCallableFactory(Provider<AppSettingsSource> coordinatorProvider) {
        this.coordinatorProvider = coordinatorProvider;
    }

    public static AppDataCallableFactory create(Provider<AppSettingsSource> coordinatorProvider) {
        return new AppDataCallableFactory(coordinatorProvider);
    }

    /**
     * Static, so an AppDataCallable can be built from a settings source already at hand, without a
     * provider.
     */
    public static AppDataCallable provideInstance(AppSettingsSource appRepository) {
        return new AppDataCallable(appRepository);
    }

    @Override
    public AppDataCallable get() {
        return provideInstance(coordinatorProvider.get());
    }
}
