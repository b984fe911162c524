/*
 * Static setters that write ObreNixActivity's four injected fields directly. This works because
 * the fields are package-private and this class shares the package. Each setter overwrites the
 * previous value without checks, so a null passes straight through.
 */
package com.daltetra.alsa.modules.obreNix.presentation.listPassengers;

import app.presentation.toolbar.AppToolbar3;

import adapters.VisitableAdapter;

import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.TwoButtonDialog;

public final class ObreNixActivityInjector {

  public static void setAdapterObreNix(final ObreNixActivity target,
      VisitableAdapter adapterObreNix) {
    target.adapterObreNix = adapterObreNix;
  }

  public static void setConfirmationRedButtonDialog(final ObreNixActivity target,
      TwoButtonDialog confirmationRedButtonDialog) {
    target.confirmationRedButtonDialog = confirmationRedButtonDialog;
  }

  public static void setPresenter(final ObreNixActivity target,
      ObreNixPresenter presenter) {
    target.presenter = presenter;
  }

  public static void setToolbar(final ObreNixActivity target, AppToolbar3 toolbar) {
    target.toolbar = toolbar;
  }
}
