/*
 * Provides the Tracker from the module's provideTracker, which takes no arguments, so this factory
 * holds only the module and no providers.
 */
package app.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.daltetra.mcmsdk.controllers.Tracker;

public final class ProvideSessionStoreFactory implements Factory<Tracker> {
    private final AdditionalServicesChangesModule module;

    private ProvideSessionStoreFactory(AdditionalServicesChangesModule module) {
        this.module = module;
    }

    public static ProvideSessionStoreFactory create(AdditionalServicesChangesModule module) {
        return new ProvideSessionStoreFactory(module);
    }

    public static Tracker provide(AdditionalServicesChangesModule module) {
        // A null Tracker from the module causes checkNotNullFromProvides to throw.
        return Preconditions.checkNotNullFromProvides(module.provideTracker());
    }

    @Override
    public Tracker get() {
        return provide(module);
    }
}
