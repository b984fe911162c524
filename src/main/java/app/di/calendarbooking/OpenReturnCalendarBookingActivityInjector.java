/*
 * Specialises ActivityModule for OpenReturnCalendarBookingActivity and adds nothing beyond that
 * type binding.
 */
package app.di.calendarbooking;

import app.di2.ActivityModule;

import com.daltetra.alsa.modules.calendarbooking.presenter.closeOpenReturn.OpenReturnCalendarBookingActivity;

public class OpenReturnCalendarBookingActivityInjector extends ActivityModule<OpenReturnCalendarBookingActivity> {
}
