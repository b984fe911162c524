/*
 * Declares the Dagger Android injector for OpenReturnJourneyActivity; its nested Builder is the
 * AndroidInjector.Factory that creates it.
 */
package app.di2;

import com.daltetra.alsa.modules.journeys.presentation.openReturnJourney.OpenReturnJourneyActivity;

import dagger.android.AndroidInjector;

public interface OpenReturnJourneyActivitySubcomponent extends AndroidInjector<OpenReturnJourneyActivity> {
  public interface Builder extends AndroidInjector.Factory<OpenReturnJourneyActivity> {
  }
}
