/*
 * Declares the Dagger Android injector for OpenReturnCalendarBookingActivity; the nested Builder
 * is the AndroidInjector.Factory that creates that injector.
 */
package app.di2;

import com.daltetra.alsa.modules.calendarbooking.presenter.closeOpenReturn.OpenReturnCalendarBookingActivity;

import dagger.android.AndroidInjector;

public interface OpenReturnCalendarBookingActivitySubcomponent extends AndroidInjector<OpenReturnCalendarBookingActivity> {
  public interface Builder extends AndroidInjector.Factory<OpenReturnCalendarBookingActivity> {
  }
}
