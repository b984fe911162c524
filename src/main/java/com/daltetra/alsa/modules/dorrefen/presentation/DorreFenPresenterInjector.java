/*
 * Static setter for the presenter's package-private uiDate field. It must run before updateSummary
 * formats any date.
 */
package com.daltetra.alsa.modules.dorrefen.presentation;

import app.format.DateFormatter;

public final class DorreFenPresenterInjector {
  public static void injectUiDate(DorreFenPresenter instance, DateFormatter uiDate) {
    instance.uiDate = uiDate;
  }
}
