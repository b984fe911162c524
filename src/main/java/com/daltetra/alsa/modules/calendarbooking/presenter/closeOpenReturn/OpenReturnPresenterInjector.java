/*
 * Assigns a presenter to the activity's package-private presenter field, which is why it sits in
 * the same package as OpenReturnCalendarBookingActivity.
 */
package com.daltetra.alsa.modules.calendarbooking.presenter.closeOpenReturn;

public final class OpenReturnPresenterInjector {

    public static void injectPresenter(OpenReturnCalendarBookingActivity instance, OpenReturnCalendarBookingPresenter presenter) {
        instance.presenter = presenter;
    }
}
