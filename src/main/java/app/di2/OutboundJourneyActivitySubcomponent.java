/*
 * Declares the Dagger Android injector for OutboundJourneyActivity; its nested Builder is the
 * AndroidInjector.Factory that creates it.
 */
package app.di2;

import com.daltetra.alsa.modules.journeys.presentation.outboundJourney.OutboundJourneyActivity;

import dagger.android.AndroidInjector;

public interface OutboundJourneyActivitySubcomponent extends AndroidInjector<OutboundJourneyActivity> {
  public interface Builder extends AndroidInjector.Factory<OutboundJourneyActivity> {
  }
}
