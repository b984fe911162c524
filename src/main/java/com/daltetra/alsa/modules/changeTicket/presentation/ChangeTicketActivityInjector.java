/*
 * Assigns each given dependency directly to the matching field of a ChangeTicketActivity, one
 * static method per field. The methods keep no state, return nothing and do not depend on one
 * another, so their order among themselves does not matter.
 */
package com.daltetra.alsa.modules.changeTicket.presentation;

import app.format.DateFormatter;
import app.presentation.toolbar.AppToolbar3;
import snackbar.IconSnackBar;

/**
 * Fills ChangeTicketActivity's package-private injected fields. All of them must be set before
 * onCreate, which reads them.
 */
public final class ChangeTicketActivityInjector {
  public static void injectUiDate(ChangeTicketActivity activity, DateFormatter uiDate) {
    activity.uiDate = uiDate;
  }

  public static void injectIconSnackBar(ChangeTicketActivity activity, IconSnackBar iconSnackBar) {
    activity.iconSnackBar = iconSnackBar;
  }

  public static void injectToolbar(ChangeTicketActivity activity, AppToolbar3 toolbar) {
    activity.toolbar = toolbar;
  }

  /**
   * Writes the presenter exactly as given; a null argument is not rejected here.
   */
  public static void injectPresenter(ChangeTicketActivity activity, ChangeTicketPresenter presenter) {
    activity.presenter = presenter;
  }
}
