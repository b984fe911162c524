/*
 * Assigns the presenter straight into the activity's package-visible field, so callers must sit in
 * this package.
 */
package com.daltetra.alsa.modules.calendarbooking.presenter.start;

public final class StartCalendarBookingMembersInjector
{

    public static void injectPresenter(StartCalendarBookingActivity instance, StartCalendarBookingPresenter presenter)
    {
        instance.presenter = presenter;
    }

}
