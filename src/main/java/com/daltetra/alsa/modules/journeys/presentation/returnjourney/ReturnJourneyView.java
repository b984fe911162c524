/*
 * Adds to JourneyView the two rejections the return presenter shows when a selection fails its
 * checks.
 */
package com.daltetra.alsa.modules.journeys.presentation.returnjourney;

import com.daltetra.alsa.modules.journeys.presentation.JourneyView;

import annotations.Keep;

@Keep
public interface ReturnJourneyView extends JourneyView {

    void showDateError();

    void showFareIncompatible();
}
