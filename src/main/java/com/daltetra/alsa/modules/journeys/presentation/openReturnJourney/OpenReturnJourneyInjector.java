/*
 * Writes the given presenter into the activity's package-private field, which works only because
 * both classes share this package.
 */
package com.daltetra.alsa.modules.journeys.presentation.openReturnJourney;

import com.daltetra.alsa.modules.journeys.presentation.outboundJourney.OutboundJourneyPresenter;

public final class OpenReturnJourneyInjector {

    public static void injectPresenter(
            final OpenReturnJourneyActivity target,
            final OutboundJourneyPresenter presenter) {
        target.presenter = presenter;
    }
}
