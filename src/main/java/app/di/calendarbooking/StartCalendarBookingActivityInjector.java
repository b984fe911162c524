/*
 * Fixes ActivityModule's type parameter to StartCalendarBookingActivity; the class body is empty.
 */
package app.di.calendarbooking;

import app.di2.ActivityModule;

import com.daltetra.alsa.modules.calendarbooking.presenter.start.StartCalendarBookingActivity;

public class StartCalendarBookingActivityInjector extends ActivityModule<StartCalendarBookingActivity> {

}
