/*
 * Extends JourneyView with two calls made by OutboundJourneyPresenter after its return lookup and
 * outbound save.
 */
package com.daltetra.alsa.modules.journeys.presentation.outboundJourney;

import com.daltetra.alsa.modules.journeys.presentation.JourneyView;

import rh.ScreenView;

@ScreenView
public interface OutboundJourneyView extends JourneyView {
  void showNoOutboundJourney();

  void showOutboundReturnPrompt(Boolean searchEnabled);
}
