/*
 * Supplies an EntryFactory from ItineraryModule.provideRouteFilter. That method takes no argument,
 * so the factory stores only the module. Each get() calls the module again, and a null result
 * throws NullPointerException.
 */
package app.itinerary.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import support.EntryFactory;

public final class EntryFactoryFactory implements Factory<EntryFactory> {

    private final ItineraryModule module;

    private EntryFactoryFactory(ItineraryModule module){
        this.module = module;
    }

    public static EntryFactoryFactory create(ItineraryModule oModule){
        return  new EntryFactoryFactory(oModule);
    }

    /**
     * With no dependencies, the result depends only on the module.
     */
    public static EntryFactory provideInstance(ItineraryModule module){
        return  Preconditions.checkNotNullFromProvides(module.provideRouteFilter());
    }

    @Override public EntryFactory get() {
        return provideInstance(module);
    }
}
