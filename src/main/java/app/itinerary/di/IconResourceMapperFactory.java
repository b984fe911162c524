/*
 * Lets Dagger obtain the icon mapper. create() keeps the module, and get() delegates to
 * provideInstance, which calls provideRouteSummary on that module.
 */
package app.itinerary.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.ui.icons.IconResourceMapper;

/**
 * Dagger factory whose only input is the module. Every get() returns a new, null-checked
 * IconResourceMapper.
 */
public final class IconResourceMapperFactory implements Factory<IconResourceMapper> {

    private final ItineraryModule module;

    private IconResourceMapperFactory(ItineraryModule module){
        this.module = module;
    }

    public static IconResourceMapperFactory create(ItineraryModule oModule){
        return  new IconResourceMapperFactory(oModule);
    }

    public static IconResourceMapper provideInstance(ItineraryModule module){
        // checkNotNullFromProvides throws when provideRouteSummary returns null, rather than
        // handing null to the caller.
        return  Preconditions.checkNotNullFromProvides(module.provideRouteSummary());
    }

    @Override public IconResourceMapper get() {
        return provideInstance(module);
    }
}
