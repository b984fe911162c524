/*
 * Sets the presenter field of a ReturnJourneyActivity directly, outside its constructor, for
 * injection code.
 */
package com.daltetra.alsa.modules.journeys.presentation.returnjourney;

public final class ReturnJourneyActivityInjector {

    public static void injectPresenter(ReturnJourneyActivity returnJourneyActivity, ReturnJourneyPresenter presenter) {
        returnJourneyActivity.presenter = presenter;
    }
}
