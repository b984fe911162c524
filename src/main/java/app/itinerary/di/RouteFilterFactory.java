package app.itinerary.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import support.EntryFactory;

/**
 * Dagger factory producing a new EntryFactory on each get(). A null from the module throws instead
 * of being returned.
 */
public final class RouteFilterFactory implements Factory<EntryFactory> {

    private final ItineraryModule module;

    private RouteFilterFactory(ItineraryModule module){
        this.module = module;
    }

    public static RouteFilterFactory create(ItineraryModule oModule){
        return  new RouteFilterFactory(oModule);
    }

    public static EntryFactory provideInstance(ItineraryModule module){
        return  Preconditions.checkNotNullFromProvides(module.provideRouteFilter());
    }

    @Override public EntryFactory get() {
        return provideInstance(module);
    }
}
