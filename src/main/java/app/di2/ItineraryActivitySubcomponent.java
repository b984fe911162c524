/*
 * Declares the injector for ItineraryActivity; its Builder makes one injector per activity
 * instance.
 */
package app.di2;

import com.daltetra.alsa.modules.itinerary.presentation.routelist.ItineraryActivity;

import dagger.android.AndroidInjector;

public interface ItineraryActivitySubcomponent extends AndroidInjector<ItineraryActivity> {

    interface Builder extends AndroidInjector.Factory<ItineraryActivity> { }
}
