/*
 * Static setters that give the activity its typeface, dialog, toolbar and date formatter by
 * writing its package-private fields directly. The toolbar must be injected before onCreate, which
 * uses it.
 */
package com.daltetra.alsa.modules.calendarbooking.presenter;

import app.presentation.toolbar.CalendarToolbar;

import typeface.AppTypeface;

import app.format.DateFormatter;
import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.OneButtonDialog;

public final class CalendarBookingInjector {

  public static void injectTypeface(CalendarBookingActivity view,
      AppTypeface alsaTypeface) {
    view.alsaTypeface = alsaTypeface;
  }

  public static void injectInformationDialog(CalendarBookingActivity view,
      OneButtonDialog informationDialog) {
    view.informationDialog = informationDialog;
  }

  public static void injectToolbar(CalendarBookingActivity view,
      CalendarToolbar toolbar) {
    view.toolbar = toolbar;
  }

  public static void injectUiDate(CalendarBookingActivity view,
      DateFormatter uiDate) {
    view.uiDate = uiDate;
  }

}
