/*
 * Supplies a PreferencesStore by passing a SessionAdapter from the provider to RegisterModule's
 * providePreferencesStore. The adapter is resolved again and the module called again on each get,
 * so no store is kept here. A null result makes checkNotNullFromProvides throw a
 * NullPointerException.
 */
package registry.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import preferences.PreferencesStore;
import app.di.session.SessionAdapter;

public final class PreferencesStoreFactory implements Factory<PreferencesStore> {
    private final RegisterModule module;
    private final Provider<SessionAdapter> provider;

    /**
     * Both arguments are stored as given, and neither is checked for null here.
     */
    private PreferencesStoreFactory(RegisterModule module, Provider<SessionAdapter> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static PreferencesStoreFactory create(RegisterModule module, Provider<SessionAdapter> provider) {
        return new PreferencesStoreFactory(module, provider);
    }

    public static PreferencesStore newInstance(RegisterModule module, SessionAdapter sessionAdapter) {
        return Preconditions.checkNotNullFromProvides(module.providePreferencesStore(sessionAdapter));
    }

    @Override
    public PreferencesStore get() {
        return newInstance(this.module, provider.get());
    }
}
