/*
 * Assigns a presenter to an OutboundJourneyActivity by writing straight into its presenter field.
 */
package com.daltetra.alsa.modules.journeys.presentation.outboundJourney;

public final class OutboundJourneyActivityInjector {

    public static void injectPresenter(OutboundJourneyActivity outboundJourneyActivity, OutboundJourneyPresenter presenter) {
        outboundJourneyActivity.presenter = presenter;
    }
}
