/*
 * Writes a formatter into the presenter's package-private uiDate field after the factory has
 * constructed it.
 */
package com.daltetra.alsa.modules.journeys.presentation.returnjourney;

import app.format.DateFormatter;

public final class ReturnJourneyPresenter_MembersInjector {
  public static void injectUiDate(ReturnJourneyPresenter instance, DateFormatter uiDate) {
    instance.uiDate = uiDate;
  }
}
