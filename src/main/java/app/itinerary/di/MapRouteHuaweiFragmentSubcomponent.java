/*
 * Declares the Dagger Android injector for MapRouteHuaweiFragment, with a nested Builder acting as
 * the factory that creates it.
 */
package app.itinerary.di;

import com.daltetra.alsa.modules.itinerary.presentation.maproute.MapRouteHuaweiFragment;

import dagger.android.AndroidInjector;

public interface MapRouteHuaweiFragmentSubcomponent extends
        AndroidInjector<MapRouteHuaweiFragment> {

    public interface Builder extends AndroidInjector.Factory<MapRouteHuaweiFragment> {}
}
