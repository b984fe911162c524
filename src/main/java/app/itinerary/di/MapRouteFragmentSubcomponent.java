/*
 * Declares the Dagger Android injector for MapRouteFragment, with a nested Builder acting as its
 * factory.
 */
package app.itinerary.di;

import com.daltetra.alsa.modules.itinerary.presentation.maproute.MapRouteFragment;

import dagger.android.AndroidInjector;

public interface MapRouteFragmentSubcomponent extends
        AndroidInjector<MapRouteFragment> {

    public interface Builder extends AndroidInjector.Factory<MapRouteFragment> {}
}
