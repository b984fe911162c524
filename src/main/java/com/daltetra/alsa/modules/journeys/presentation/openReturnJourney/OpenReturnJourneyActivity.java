/*
 * Reuses the outbound journey screen as the open-return screen, adding the OpenReturnJourneyView
 * interface and an intent factory. OpenReturnJourneyInjector sets the presenter from outside.
 */
package com.daltetra.alsa.modules.journeys.presentation.openReturnJourney;

import android.content.Context;
import android.content.Intent;

import com.daltetra.alsa.modules.journeys.presentation.outboundJourney.OutboundJourneyActivity;
import com.daltetra.alsa.modules.journeys.presentation.outboundJourney.OutboundJourneyPresenter;

import app.di.dialogs.OpenReturnJourneyView;

public class OpenReturnJourneyActivity extends OutboundJourneyActivity implements OpenReturnJourneyView {

    public static Intent createIntent(final Context context) {
        return new Intent(context, OpenReturnJourneyActivity.class);
    }

    /**
     * Package-private so that OpenReturnJourneyInjector, in the same package, can assign it.
     */
    OutboundJourneyPresenter presenter;
}
