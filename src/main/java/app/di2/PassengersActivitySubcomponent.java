/*
 * Declares the Dagger Android injector for PassengersActivity, with Builder as the
 * AndroidInjector.Factory that creates it.
 */
package app.di2;

import com.daltetra.alsa.modules.passengers.presentation.selector.PassengersActivity;

import dagger.android.AndroidInjector;

public interface PassengersActivitySubcomponent extends AndroidInjector<PassengersActivity> {
  public interface Builder extends AndroidInjector.Factory<PassengersActivity> {
  }
}
