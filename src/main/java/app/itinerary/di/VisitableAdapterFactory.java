/*
 * Passes the ItineraryRowBinder from its provider to ItineraryModule.providePresenter. create only
 * stores the module and the provider. get() routes through provideInstance, which throws
 * NullPointerException if the module returns null.
 */
package app.itinerary.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.internal.Provider;
import adapters.VisitableAdapter;
import app.itinerary.rows.ItineraryRowBinder;

/**
 * Dagger factory for the row adapter. Each get() builds a fresh VisitableAdapter around the current
 * row binder.
 */
public final class VisitableAdapterFactory implements Factory<VisitableAdapter> {

    private final ItineraryModule module;
    /**
     * Read on each get(); the binder is never kept in a field.
     */
    private final Provider<ItineraryRowBinder> sourceProvider;

    private VisitableAdapterFactory(ItineraryModule module, Provider<ItineraryRowBinder> sourceProvider){
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    public static VisitableAdapterFactory create(ItineraryModule oModule, Provider<ItineraryRowBinder> iProvider){
        return  new VisitableAdapterFactory(oModule,iProvider);
    }

    /**
     * The module method is providePresenter and its parameter is named view, yet it takes the row
     * binder and returns the VisitableAdapter.
     */
    public  static VisitableAdapter provideInstance(ItineraryModule module, ItineraryRowBinder view){
        return  Preconditions.checkNotNullFromProvides(module.providePresenter(view));
    }

    @Override public VisitableAdapter get() {
        return provideInstance(module,sourceProvider.get());
    }
}
