/*
 * Declares the members injector for EndCalendarBookingActivity; its Builder creates one injector
 * for each activity instance.
 */
package app.di2;

import com.daltetra.alsa.modules.calendarbooking.presenter.end.EndCalendarBookingActivity;

import dagger.android.AndroidInjector;

public interface EndCalendarBookingActivitySubcomponent extends AndroidInjector<EndCalendarBookingActivity> {

    interface Builder extends AndroidInjector.Factory<EndCalendarBookingActivity> { }
}
