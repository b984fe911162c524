/*
 * Sets the activity's package-private presenter field, so it shares the activity's package.
 */
package com.daltetra.alsa.modules.calendarbooking.presenter.end;

public final class EndPresenterInjector {

    public static void injectPresenter(EndCalendarBookingActivity instance, EndCalendarBookingPresenter presenter) {
        instance.presenter = presenter;
    }

}
