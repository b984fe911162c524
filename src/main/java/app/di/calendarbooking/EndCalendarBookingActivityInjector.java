/*
 * Binds EndCalendarBookingActivity to the generic ActivityModule with no members of its own.
 */
package app.di.calendarbooking;

import app.di2.ActivityModule;

import com.daltetra.alsa.modules.calendarbooking.presenter.end.EndCalendarBookingActivity;

public class EndCalendarBookingActivityInjector extends ActivityModule<EndCalendarBookingActivity> {
}
